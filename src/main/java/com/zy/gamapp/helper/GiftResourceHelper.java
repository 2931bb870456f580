/*
 * Caches gift animation mp4 files under an app files directory, each named by its MD5 key plus
 * .mp4, downloads missing ones and plays them on an AnimView. initVapDirs has to run first: it
 * sets vapDirPath, from which every lookup and download builds its paths, and it empties the
 * matching directory on external storage. playGiftAnimation plays a cached file, or downloads it
 * and then plays it; in both paths playback starts only after the file's MD5 matches the key.
 * Download results from HttpManager become listener calls only on success.
 */
package com.zy.gamapp.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import callback.FamilyGiftDownloadListener;
import callback.GiftDownloadListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tuicore.model.TUIGiftModel;
import com.tencent.qgame.animplayer.AnimView;
import com.zy.gamapp.App;
import com.zy.gamapp.model.responseBean.GiftResourceResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.HttpManager;
import com.zy.gamapp.network.ResponseCallback;

import java.io.File;

public class GiftResourceHelper {
    public static final String TAG = "GiftResourceHelper";
    public static GiftResourceHelper instance = new GiftResourceHelper();
    /**
     * Null until initFilesVapDir runs, and ending in a slash afterwards; while it is empty,
     * isFileDownloaded reports false and downloadAnimationWithCallback returns early.
     */
    public String vapDirPath;

    public static GiftResourceHelper getInstance() {
        return instance;
    }

    //region ================ 动画处理 ================

    public void playGiftAnimation(AnimView animView, String md5Key, String mp4Url) {
        // Without a key there is no file name to look up and no digest to verify, so nothing
        // plays.
        if (TextUtils.isEmpty(md5Key)) {
            return;
        }
        File animationFile = GiftResourceHelper.getInstance().getAnimationFile(md5Key);
        //animationFile不存在 需要下载
        if (animationFile == null || !animationFile.exists()) {
            // If the URL is empty or not .mp4, the file is already listed, or vapDirPath is empty,
            // the download returns without calling this listener and nothing plays.
            GiftResourceHelper.getInstance().downloadAnimationWithCallback(mp4Url, md5Key, new GiftDownloadListener() {
                @Override
                public void onDownloaded(TUIGiftModel giftModel, String messageId) {
                    // The listener gets a null model here, so the path is rebuilt from the key
                    // rather than taken from the callback.
                    File animationFile = new File( GiftResourceHelper.getVapDirPath(GiftResourceHelper.getInstance()) + File.separator + md5Key + ".mp4");
                    playDownloadedAnimation(GiftResourceHelper.this, animView, animationFile, md5Key);
                }

                // A failed download leaves nothing to play and is not retried.
                @Override
                public void onFailed() {
                }
            });
        } else {  //animationFile存在 需要判断 MD5
            // An existing file is still verified, so a partial or stale file with the same name
            // does not play.
            playIfMd5Matches(animView, animationFile, md5Key);
        }
    }

    /**
     * 检查 MD5 是否一致，一致则播放动画
     *
     * @param animView    带播放动画的 Surface
     * @param animFile    动画文件
     * @param md5    MD5
     */
    public final void playIfMd5Matches(AnimView animView, File animFile, String md5) {
        // Hashing reads the whole file, so it runs on a new thread, and startPlay is called from
        // that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileMD5ToString = FileUtils.getFileMD5ToString(animFile); //获取列表下载的文件的 MD5
                // The comparison ignores case, so a lowercase key matches an uppercase hex digest;
                // on a mismatch nothing plays and the file stays.
                if (fileMD5ToString.equalsIgnoreCase(md5)) {
                    animView.startPlay(animFile);
                }
            }
        }).start();
    }

    /**
     *
     * @param helper GiftResourceHelper
     * @param animView AnimView
     * @param animationFile 动画文件
     * @param md5 MD5
     */
    public static void playDownloadedAnimation(GiftResourceHelper helper, AnimView animView, File animationFile, String md5) {
        helper.playIfMd5Matches(animView, animationFile, md5);
    }


    //endregion

    //region ================ 释放 ================

    /**
     * 释放资源
     *
     * @param animView AnimView
     */
    public void releaseAnimView(AnimView animView) {
        // A null view is ignored; the listeners are detached before playback is stopped.
        if (animView != null) {
            animView.setAnimListener(null);
            animView.setOnResourceClickListener(null);
            animView.stopPlay();
        }
    }

    //endregion

    public void initVapDirs() {
        // Only the files directory sets vapDirPath; the external one is just emptied.
        initFilesVapDir(App.getInstance());
        initExternalVapDir(App.getInstance());
    }

    public void clearDirectory(String dirPath) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return;
        }
        File[] files = dirFile.listFiles();
        // listFiles gives null on an I/O error, which is treated like an empty directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Only direct children are removed: File.delete fails on a non-empty subdirectory,
            // which then stays, and failures are not reported.
            file.delete();
        }
    }

    public static String getVapDirPath(GiftResourceHelper helper) {
        return helper.vapDirPath;
    }

    /**
     * 初始化VAP文件目录(/data/data/包名/files/Zentetec_vap/）
     * <p>
     * 这里指定的目录是放在files目录下的
     *
     * @param context 上下文
     */
    public String initFilesVapDir(Context context) {
        // The trailing "/" lets getAnimationFile append "<key>.mp4" without a separator. Key "abc"
        // gives ".../files/Zentetec_vap/abc.mp4".
        vapDirPath = context.getFilesDir().getPath() + File.separator + "Zentetec_vap/";
        File mMp4Path = new File(vapDirPath);
        if (!mMp4Path.exists() || !mMp4Path.isDirectory()) {//目录不存在，创建目录
            // The mkdirs result is not checked, so vapDirPath is set even if creation fails.
            mMp4Path.mkdirs();//创建文件夹，包括父文件夹
        }
        return vapDirPath;
    }

    /**
     * 清空外部存储中的VAP文件目录
     *
     * @param context 上下文
     */
    public void initExternalVapDir(Context context) {
        String mp4Path = context.getExternalFilesDir("").getPath() + File.separator + "Zentetec_vap/";
        // Files already here are deleted, while downloads go to the files directory.
        clearDirectory(mp4Path);
    }


    /**
     * 拉取礼物列表
     */
    public void requestGiftResources(LifecycleOwner lifecycleOwner) {
        // The parameters are the current user id with isAddFriend 0 and giftType 5, sent to the
        // gift endpoint.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("isAddFriend", 0);
        param.put("userId", UserInfo.getInstance().getUserId());

        param.put("giftType", 5);               //礼物类型
        ApiClient.request(lifecycleOwner, 1, "gift", param, GiftResourceResponse.class, new ResponseCallback<GiftResourceResponse>() {
            @Override
            public void onSuccess(GiftResourceResponse response) {
                ((GiftResourceResponse) response.getResponseBean()).getGiftList();
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }


    /**
     * 下载礼物动画：采用不带回调方式下载mp4文件，存放到指定目录
     * 判断文件是否存在，避免重复下载
     *
     * @param animUrl     mp4下载链接
     * @param animFileKey md5Key
     */
    public void downloadAnimation(@NonNull String animUrl, @NonNull String animFileKey) {
        if (TextUtils.isEmpty(animUrl) || TextUtils.isEmpty(animFileKey)) {
            return;
        }
        // The suffix check ignores case, so a URL ending in .MP4 passes.
        if (!animUrl.toLowerCase().endsWith(".mp4")) {
            return;
        }
        // A file with that exact name in vapDirPath skips the download; its content is not checked
        // here.
        if (isFileDownloaded(animFileKey + ".mp4")) {
            return;
        }
        // The result goes to ignoreResult and is discarded, so callers learn nothing about
        // success.
        HttpManager.INSTANCE.downloadFile((AppCompatActivity) ActivityUtils.getTopActivity(),animUrl, vapDirPath, animFileKey + ".mp4", (success, i, file) ->
                ignoreResult(success, i, file));
    }

    /**
     * 下载礼物动画：下载mp4文件，存放到指定目录
     * 判断文件是否存在，避免重复下载
     * @param animUrl     mp4下载链接
     * @param giftMd5     md5Key
     * @param provideDelayInfo   下载成功后的回调
     */
    public void downloadAnimationWithCallback(String animUrl, String giftMd5, GiftDownloadListener provideDelayInfo) {
        if (TextUtils.isEmpty(animUrl) || TextUtils.isEmpty(giftMd5)) {
            return;
        }
        if (!animUrl.toLowerCase().endsWith(".mp4")) {
            return;
        }
        if (isFileDownloaded(giftMd5 + ".mp4")) {
            return;
        }
        String s = animUrl;
        //  这里的 vapDirPath 有可能为空
        if(TextUtils.isEmpty(vapDirPath)){
            return;
        }
        // Success is reported to the listener through notifyAnimationDownloaded; a failure calls
        // nothing on it.
        HttpManager.INSTANCE.downloadFile((AppCompatActivity) ActivityUtils.getTopActivity(), s, vapDirPath, giftMd5 + ".mp4", (success, i, file) ->
                notifyAnimationDownloaded(provideDelayInfo, success, i, file));
    }


    /**
     * 检查文件是否已经下载
     *
     * @param fileName 文件名
     * @return true：存在 false 不存在
     */
    public boolean isFileDownloaded(String fileName) {
        if (TextUtils.isEmpty(vapDirPath)) {
            return false;
        }
        File dirFile = new File(vapDirPath);
        // Names are matched exactly and with case; a null listing, e.g. for a missing directory,
        // counts as not downloaded.
        String[] fileArr = dirFile.list();
        if (fileArr == null) {
            return false;
        }
        for (String str : fileArr) {
            if (str.equals(fileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取动画文件列表中指定 key 的动画文件
     *
     * @param key key
     * @return 动画文件
     */
    public File getAnimationFile(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String animationFilePath = vapDirPath + key + ".mp4";
        File animationFile = new File(animationFilePath);
        if (animationFile.exists()) {
            return animationFile;
        }
        return null;
    }

    /**
     * Discards the download result and returns null where the callback type expects Unit.
     */
    public static kotlin.Unit ignoreResult(Boolean success, Integer errorCode, File file) {
        return null;
    }


    /**
     * Tencent 动画下载
     * @param giftModel
     * @param provideDelayInfo
     */
    public void downloadTuiGiftAnimation(TUIGiftModel giftModel,String messageId,GiftDownloadListener provideDelayInfo) {
        // Unlike the other downloads, this URL gets no .mp4 suffix check.
        if (TextUtils.isEmpty(giftModel.effectImgUrl) || TextUtils.isEmpty(giftModel.md5Key)) {
            return;
        }

        if (isFileDownloaded(giftModel.md5Key + ".mp4")) {
            return;
        }

        // Directories are set up lazily here, which also empties the external directory; the
        // downloaded check above has already run and reports false while vapDirPath is null.
        if(vapDirPath == null) {
            initVapDirs();
        }

        String url = giftModel.effectImgUrl;

        HttpManager.INSTANCE.downloadFile((AppCompatActivity) ActivityUtils.getTopActivity(), url, vapDirPath, giftModel.md5Key + ".mp4", (success, i, file) ->
                onTuiGiftDownloaded(provideDelayInfo,giftModel,messageId,success, i, file));
    }
    public static kotlin.Unit onTuiGiftDownloaded(GiftDownloadListener provideDelayInfo, TUIGiftModel giftModel, String messageId,Boolean success, Integer errorCode, File file) {
        // Unboxes success and notifies only after a successful download, passing the gift model
        // and message id through.
        if(success&&provideDelayInfo != null){
            provideDelayInfo.onDownloaded(giftModel,messageId);
        }
        return null;
    }
    public static kotlin.Unit notifyAnimationDownloaded(GiftDownloadListener provideDelayInfo,Boolean success, Integer errorCode, File file) {
        if(success&&provideDelayInfo != null){
            // No model is available here, so the listener gets null and an empty message id.
            provideDelayInfo.onDownloaded(null,"");
        }
        return null;
    }

    /**
     * 家族动画下载
      * @param giftModel
     * @param messageId
     * @param provideDelayInfo
     */
    public void downloadFamilyGiftAnimation(FamilyGiftModel giftModel, String messageId, FamilyGiftDownloadListener provideDelayInfo) {
        if (TextUtils.isEmpty(giftModel.getAnimationUrl()) || TextUtils.isEmpty(giftModel.getMd5Key())) {
            return;
        }

        if (isFileDownloaded(giftModel.getMd5Key() + ".mp4")) {
            return;
        }

        String url = giftModel.getAnimationUrl();

        // Neither a suffix check nor lazy directory setup happens here, so this relies on
        // initVapDirs having set vapDirPath earlier.
        HttpManager.INSTANCE.downloadFile((AppCompatActivity) ActivityUtils.getTopActivity(), url, vapDirPath, giftModel.getMd5Key() + ".mp4", (success, i, file) ->
                onFamilyGiftDownloaded(provideDelayInfo,giftModel,messageId,success, i, file));
    }
    public static kotlin.Unit onFamilyGiftDownloaded(FamilyGiftDownloadListener provideDelayInfo, FamilyGiftModel giftModel, String messageId, Boolean success, Integer errorCode, File file) {
        if(success&&provideDelayInfo != null){
            // Notifies only on success, with the family gift model and message id.
            provideDelayInfo.onDownloaded(giftModel,messageId);
        }
        return null;
    }

}
