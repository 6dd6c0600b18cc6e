package hu.peltafen.tablogworker.view.media;

import com.google.gson.reflect.TypeToken;

import hu.peltafen.tablogworker.model.data.MediaFile;

import java.util.ArrayList;

/**
 * Its getType() gives the Type used to read the "uris" list in MediaActivity.
 */
public final class MediaFileListType extends TypeToken<ArrayList<MediaFile>> {
}
