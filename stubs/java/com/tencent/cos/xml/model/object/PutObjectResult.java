// Stand-in for the Tencent COS SDK's upload result (see CosXmlSimpleService): the object's address.
package com.tencent.cos.xml.model.object;

public class PutObjectResult {
    public String accessUrl;
}
