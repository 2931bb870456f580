package com.zy.gamapp.luban;

/** Which paths are compressed; the others are handed back as they are. */
public interface CompressFilter {
    boolean apply(String path);
}
