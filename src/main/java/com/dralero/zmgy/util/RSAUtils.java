/*
 * Encrypts strings with a fixed Base64-encoded RSA public key and returns the ciphertext as Base64
 * text. getPublicByPublic separately decodes a key string into a PublicKey and caches it in a
 * static field.
 */
package com.dralero.zmgy.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
	
    public static String PUBLIC_KEY =
            "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAL93MjJmXj+laq+6XzNXi4bniQhgpj89Ooa1VtouP+jP1pLzwLGOUB2wkFwAylImLqr2Fyh3sPEOIwwVN1Wk+/cCAwEAAQ==";

    /**
     * Filled by the first successful getPublicByPublic call; every later call returns it and
     * ignores its argument.
     */
    private static PublicKey globalPublicKey;
    
    private static PrivateKey globalPrivateKey;
    
	private static final int MAX_ENCRYPT_BLOCK = 117;
	/**最大的解密块，就是编码的大小，都是128*/
	private static final int MAX_DECRYPT_BLOCK = 128;
    
    //生成公钥
    public static PublicKey getPublicByPublic(String public_key) throws Exception {
        if (null != globalPublicKey){
            return globalPublicKey;
        }
        CertificateFactory.getInstance("X.509");
        X509EncodedKeySpec bobPubKeySpec = new X509EncodedKeySpec(
                Base64.decode(public_key, Base64.NO_WRAP));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(bobPubKeySpec);
        globalPublicKey = publicKey;
        return globalPublicKey;
    }
    
    /**
     * 加密
     * @param content  密码
     * @return
     * @throws Exception
     */
    public static String encrypt(String content) throws Exception {
    	// The key is rebuilt from PUBLIC_KEY on every call; the cached globalPublicKey is not used
    	// here.
    	byte[] publicKeyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(publicKeyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // 取公钥匙对象
        PublicKey pubKey = keyFactory.generatePublic(pubKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // The whole input goes through one doFinal, so text whose bytes exceed a single PKCS#1
        // block for this key throws instead of being split; getBytes uses the platform default
        // charset.
        byte[] encryData = cipher.doFinal(content.getBytes());
        // Base64.DEFAULT inserts line breaks into long output.
        return Base64.encodeToString(encryData,Base64.DEFAULT);


    }
    
    public  static void main(String[] args) throws Exception {
	 String contentString = "我是打酱油的";
	 String encrypt = encrypt(contentString);
	 System.out.println("加密后的数据:"+encrypt);
	 
	 System.out.println("解密后的数据:"+encrypt);
	}

}
