/*
 * Pairs an int id with a SongModel, both fixed at construction; this id is stored on its own and
 * need not match the SongModel's id.
 */
package com.zenlevex.christmassongsandmusic.ModelClass;

public class SongModel1 {
    private int id;
    private SongModel songModels_with_id;

    public SongModel1(int id, SongModel songModels_with_id) {
        this.id = id;
        this.songModels_with_id = songModels_with_id;
    }

    public int getId() {
        return id;
    }

    public SongModel getSongModels_with_id() {
        return songModels_with_id;
    }
}
