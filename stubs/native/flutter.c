/* Stand-in for the app's native library "flutter" (its own native code is not in the first commit).
 * It holds no key and no configuration decoder, so it refuses: no configuration, no ads configuration,
 * an empty request signature and a refusal code for any configuration body. Only a test's own call
 * (NativeTestState.configure in src/test) puts it in the configured state, with an ads configuration object. */
#include <jni.h>

#define REFUSED 403

static jobject ads_config = NULL;

JNIEXPORT void JNICALL Java_io_flutter_embedding_engine_NativeTestState_configure(JNIEnv *env, jclass cls, jobject ads) {
    if (ads_config != NULL) (*env)->DeleteGlobalRef(env, ads_config);
    ads_config = ads == NULL ? NULL : (*env)->NewGlobalRef(env, ads);
}

JNIEXPORT jboolean JNICALL Java_io_flutter_embedding_engine_FlutterJNI_hasConfig(JNIEnv *env, jclass cls) {
    return ads_config != NULL ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jobject JNICALL Java_io_flutter_embedding_engine_FlutterJNI_ads(JNIEnv *env, jobject self) {
    return ads_config;
}

JNIEXPORT jstring JNICALL Java_io_flutter_embedding_engine_FlutterJNI_signature(JNIEnv *env, jobject self, jstring json) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jboolean JNICALL Java_io_flutter_embedding_engine_FlutterJNI_hasFinish(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_io_flutter_embedding_engine_FlutterJNI_configuration(JNIEnv *env, jobject self, jstring body, jobject cb) {
    jclass type = (*env)->GetObjectClass(env, cb);
    jmethodID onFinish = (*env)->GetMethodID(env, type, "onFinish", "(I)V");
    if (onFinish != NULL) (*env)->CallVoidMethod(env, cb, onFinish, (jint) REFUSED);
}
