package com.zy.gamapp.luban;

import java.io.File;

/** A compression's progress, on the main thread: started, one file done (each), or failed. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
