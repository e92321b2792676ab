/*
 * Builder.build returns a new NativeTemplateStyle, which carries no fields.
 */
package com.ralrirex.app_advertise.nativetemplet;

public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
