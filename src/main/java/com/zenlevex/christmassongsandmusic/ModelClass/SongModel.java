/*
 * A plain data holder for one song: an int id plus name, url, lyrics and cat strings, which stay 0
 * or null until set. This class can read cat but offers no setter for it.
 */
package com.zenlevex.christmassongsandmusic.ModelClass;

public class SongModel {
    private int id;
    private String name;
    private String url;
    private String lyrics;
    private String cat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getCat() {
        return cat;
    }
}
