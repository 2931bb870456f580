package app.core;

import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.App;
import com.zy.gamapp.model.CosCredential;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Uploads files to the app's COS bucket: the bucket and its temporary keys come from the server
 * (API 168, through CredentialProvider), then each file goes up under upload/<user>/ on a worker
 * thread; the callback gets the object's address (or every address, in order, for a list), or
 * cosUploadFail when anything fails. Callbacks come on the worker thread.
 */
public class CosUploadManager {
    private static final CosUploadManager INSTANCE = new CosUploadManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private CredentialProvider provider;
    private CosXmlSimpleService service;
    private String bucket;
    private long expireTime;

    public interface CosUploadCallback {
        default void cosUploadSuccess(List<String> urls) {
        }

        void cosUploadSuccess(String url);

        void cosUploadFail();
    }

    public static CosUploadManager getInstance() {
        return INSTANCE;
    }

    public void upload(File file, CosUploadCallback callback) {
        List<File> one = new ArrayList<>();
        one.add(file);
        withService(() -> {
            List<String> urls = putAll(one);
            if (urls == null) callback.cosUploadFail(); else callback.cosUploadSuccess(urls.get(0));
        }, callback);
    }

    public void uploadFile(File file, CosUploadCallback callback) {
        upload(file, callback);
    }

    public void uploadFiles(List<File> files, CosUploadCallback callback) {
        withService(() -> {
            List<String> urls = putAll(files);
            if (urls == null) callback.cosUploadFail(); else callback.cosUploadSuccess(urls);
        }, callback);
    }

    /** Runs the upload once the service has its bucket and keys, asking the server for them first. */
    private void withService(Runnable upload, CosUploadCallback callback) {
        if (service != null && System.currentTimeMillis() / 1000 < expireTime) {
            worker.execute(upload);
            return;
        }
        CredentialProvider fetcher = provider != null ? provider : new CredentialProvider(null);
        fetcher.fetchCredential(new CredentialProvider.CredentialCallback() {
            @Override
            public void onUpdated(CosCredential credential, boolean refresh) {
                synchronized (CosUploadManager.this) {
                    provider = fetcher;
                    provider.updateCredential(credential, false);
                    bucket = credential.getBucket();
                    expireTime = credential.getExpireTime();
                    service = new CosXmlSimpleService(App.getContext(),
                            new CosXmlServiceConfig.Builder().setRegion(credential.getRegion()).isHttps(true).builder(), provider);
                }
                worker.execute(upload);
            }

            @Override
            public void onError() {
                callback.cosUploadFail();
            }
        });
    }

    /** The addresses of the uploaded files, in order; null when one fails. */
    private List<String> putAll(List<File> files) {
        List<String> urls = new ArrayList<>();
        try {
            for (File file : files) {
                String name = file.getName();
                String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
                String key = "upload/" + UserInfo.getInstance().getUserId() + "/" + UUID.randomUUID() + suffix;
                urls.add(service.putObject(new PutObjectRequest(bucket, key, file.getPath())).accessUrl);
            }
        } catch (CosXmlClientException | RuntimeException e) {
            return null;
        }
        return urls;
    }
}
