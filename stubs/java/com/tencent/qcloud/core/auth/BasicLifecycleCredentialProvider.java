// Stand-in for the Tencent COS SDK's caching credential provider (com.tencent.qcloud.core.auth,
// not served): the SDK asks getCredentials before each request; the cached credentials are kept
// while valid, else fetchNewCredentials (the app's subclass) is asked for new ones.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) {
            refresh();
        }
        return credentials;
    }

    public synchronized void refresh() throws QCloudClientException {
        QCloudLifecycleCredentials fresh = fetchNewCredentials();
        if (fresh == null) {
            throw new QCloudClientException("no credentials");
        }
        credentials = fresh;
    }

    public synchronized void forceInvalidationCredential() {
        credentials = null;
    }
}
