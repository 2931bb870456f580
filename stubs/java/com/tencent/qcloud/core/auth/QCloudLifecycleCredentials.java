// Stand-in for the Tencent COS SDK's credentials with a validity window
// (com.tencent.qcloud.core.auth, not served).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    /** true while the current time (seconds) lies in the credentials' window. */
    boolean isValid();
}
