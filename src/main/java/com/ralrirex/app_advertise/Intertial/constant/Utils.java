/*
 * Builds the server URLs from single-character static strings joined in order, and offers a
 * regular-expression URL check. Static fields are initialized in the order they are written. host
 * must therefore come before base_url, and base_url before the URLs that extend it, or they would
 * pick up null. The host and the whole base URL can each be replaced through a system property.
 */
package com.ralrirex.app_advertise.Intertial.constant;

import java.util.regex.Pattern;

public class Utils {
    // Single characters used to assemble the service URLs below
    public static String main0 = "h";
    public static String main1 = "p";
    public static String main10 = "o";
    public static String main11 = "d";
    public static String main12 = "l";
    public static String main14 = "y";
    public static String main156 = "c";
    public static String main17 = "m";
    public static String main18 = "b";
    public static String main2 = "t";
    public static String main21 = "n";
    public static String main22 = "s";
    public static String main24 = "?";
    public static String main25 = "k";
    public static String main277 = ")";
    public static String main28 = "=";
    public static String main29 = "S";
    public static String main3 = "/";
    public static String main30 = "(";
    public static String main300 = "9";
    public static String main333 = "&";
    public static String main335 = "_";
    public static String main4 = "a";
    public static String main455 = "w";
    public static String main5 = ":";
    public static String main555 = "YOUR_APP_ID";

    public static String main6 = "i";

    public static String main7 = ".";

    public static String main8 = "e";
    public static String main9 = "r";
    /**
     * Uses the adserver.host system property if it is set, or the given default otherwise.
     */
    public static String host = System.getProperty("adserver.host", "adserver.example");

    /**
     * If adserver.base_url is set, it replaces the whole assembled value and host is ignored. The
     * value should end with a slash, because the fields below append paths to it directly.
     */
    public static String base_url = System.getProperty("adserver.base_url", Utils.main0
            + Utils.main2
            + Utils.main2
            + Utils.main1
            + Utils.main22
            + Utils.main5
            + Utils.main3
            + Utils.main3
            + Utils.host
            + Utils.main3
            + Utils.main455
            + Utils.main8
            + Utils.main12
            + Utils.main12
            + Utils.main3);

    /**
     * Appends a path and a query string to base_url: two name=value pairs joined by the main333
     * field, with the literal key text as the first value and main555 as the second.
     */
    public static String main_api_adver = Utils.base_url
            + Utils.main156
            + Utils.main10
            + Utils.main21
            + Utils.main2
            + Utils.main4
            + Utils.main156
            + Utils.main2
            + Utils.main11
            + Utils.main4
            + Utils.main2
            + Utils.main4
            + Utils.main7
            + Utils.main1
            + Utils.main0
            + Utils.main1
            + Utils.main24
            + Utils.main25
            + Utils.main8
            + Utils.main14
            + Utils.main28
            + "YOUR_API_KEY"
            + Utils.main333
            + Utils.main4
            + Utils.main1
            + Utils.main1
            + Utils.main335
            + Utils.main6
            + Utils.main11
            + Utils.main28
            + Utils.main555;

    /**
     * The adapter appends an app's logo file name to this prefix. The banner prefix works the same
     * way with base_url.
     */
    public static String app_logo_url = Utils.base_url + "AppLogo/";
    public static String app_banner_url = Utils.base_url + "AppBanner/";

    private static final String URL_REGEX = "^((((https?|ftps?|gopher|telnet|nntp)://)|(mailto:|news:|api))"
            + "(%[0-9A-Fa-f]{2}|[-()_.!~*';/?:@&=+$,A-Za-z0-9])+)"
            + "([).!';/?:,]\\p{Blank})?$";

    private static final Pattern URL_PATTERN = Pattern.compile(URL_REGEX);

    /**
     * Returns false for null. matches() must cover the whole string, so a valid URL with extra
     * text around it fails.
     */
    public static boolean urlValidator(String url) {
        if (url == null) {
            return false;
        } else {
            return URL_PATTERN.matcher(url).matches();
        }
    }
}
