/*
 * A single-method callback that hands a clicked item's SongModel to whoever implements it.
 */
package com.zenlevex.christmassongsandmusic.Activity;

import com.zenlevex.christmassongsandmusic.ModelClass.SongModel;

public interface AdapterCallback1 {
    void onItemClicked(SongModel songModel);
}
