// Stand-in for the Tencent COS SDK's object service (com.tencent.cos.xml, not served; the COS
// cloud can't be had here): putObject checks the credentials as the SDK does, then keeps the
// object in the app's files (cos/<bucket>/<key>) as the store, and answers its address
// https://<bucket>.cos.<region>.myqcloud.com/<key>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CosXmlSimpleService {
    private final Context context;
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentials;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentials) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.credentials = credentials;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException {
        try {
            if (credentials.getCredentials() == null) throw new CosXmlClientException("no credentials");
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(e.getMessage());
        }
        File source = new File(request.getSrcPath());
        if (!source.isFile()) throw new CosXmlClientException("no such file: " + source);
        String key = request.getCosPath().replaceFirst("^/+", "");
        File stored = new File(context.getFilesDir(), "cos/" + request.getBucket() + "/" + key);
        try {
            stored.getParentFile().mkdirs();
            Files.copy(source.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CosXmlClientException(e.getMessage());
        }
        PutObjectResult result = new PutObjectResult();
        result.accessUrl = "https://" + request.getBucket() + ".cos." + config.getRegion() + ".myqcloud.com/" + key;
        return result;
    }
}
