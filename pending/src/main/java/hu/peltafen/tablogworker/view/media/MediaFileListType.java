package hu.peltafen.tablogworker.view.media;

import g.c.d.f0.a;

import hu.peltafen.tablogworker.model.data.MediaFile;

import java.util.ArrayList;

/**
 * Its field b gives the Type used to read the "uris" list in MediaActivity.
 */
public final class MediaFileListType extends a<ArrayList<MediaFile>> {
}
