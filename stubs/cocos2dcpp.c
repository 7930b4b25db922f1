/*
 * Stand-in for the native game library libcocos2dcpp. The game is not rebuilt: each call the
 * Java side makes into it writes one line through android.util.Log (tag cocos2dcpp) of what the
 * game was told.
 */
#include <jni.h>

static void log_line(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d,
            (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL
Java_jp_quanelio_BlockyKart_VideoAdActivity_reportVideoAdAvailable(JNIEnv *env, jclass clazz) {
    log_line(env, "reportVideoAdAvailable");
}

JNIEXPORT void JNICALL
Java_jp_quanelio_BlockyKart_VideoAdActivity_didVideoAdShowFinish(JNIEnv *env, jclass clazz,
        jboolean completed) {
    log_line(env, completed ? "didVideoAdShowFinish true" : "didVideoAdShowFinish false");
}

JNIEXPORT void JNICALL
Java_jp_quanelio_BlockyKart_VideoAdActivity_reportVideoAdClosed(JNIEnv *env, jclass clazz) {
    log_line(env, "reportVideoAdClosed");
}
