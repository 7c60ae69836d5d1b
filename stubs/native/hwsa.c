/*
 * Stand-in, not product code: the native client library (libhwsa) these machines lack.
 * com.hs.bf.web.beans.Dispatcher.dispatch forwards to the static method dispatch of the Java
 * class standin.NativeClient (stubs/java).
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_hs_bf_web_beans_Dispatcher_dispatch(JNIEnv *env, jobject self, jstring uri, jclass cb, jobject param, jobject accept)
{
	jint result;
	jclass client = (*env)->FindClass(env, "standin/NativeClient");
	jmethodID method;
	if (client == NULL)
		return -1;
	method = (*env)->GetStaticMethodID(env, client, "dispatch", "(Ljava/lang/String;Ljava/lang/Class;Ljava/util/Vector;Ljava/util/Vector;)I");
	if (method == NULL)
		return -1;
	result = (*env)->CallStaticIntMethod(env, client, method, uri, cb, param, accept);
	if ((*env)->ExceptionCheck(env)) {
		/* the Java side failed: clear its exception and answer an error code */
		(*env)->ExceptionClear(env);
		return -1;
	}
	return result;
}
