/*
 * Stand-in for libcskz, the app's native library, whose real content (the app's hidden keys and
 * the maker's signature check) is not available. It gives AuthManager test keys of its own, not
 * the app's: getM the sign key, getD the 8-byte DES key of DesEncryptor, getS the CryptoUtil
 * (AES, up to 16 bytes) key; getU answers the start-up integrity check as an intact install does.
 * The stub server (stubs/java/stubserver) reads the same keys through this library.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_zenromex_cskz_busi_utils_AuthManager_getM(JNIEnv *env, jobject self) {
	return (*env)->NewStringUTF(env, "stub-sign-key-m");
}

JNIEXPORT jstring JNICALL Java_com_zenromex_cskz_busi_utils_AuthManager_getS(JNIEnv *env, jobject self) {
	return (*env)->NewStringUTF(env, "stubAesKeyS16chr");
}

JNIEXPORT jstring JNICALL Java_com_zenromex_cskz_busi_utils_AuthManager_getD(JNIEnv *env, jobject self) {
	return (*env)->NewStringUTF(env, "stubDesD");
}

JNIEXPORT jboolean JNICALL Java_com_zenromex_cskz_busi_utils_AuthManager_getU(JNIEnv *env, jobject self) {
	return JNI_TRUE;
}
