/*
 * Stand-in, not product code: the SOAP engine library (libhwsbrdg) these machines lack. Each
 * native method of com.hs.bf.xml.soap.SoapBridge forwards to the static method of the same name
 * in the Java class standin.SoapEngine (stubs/java).
 */
#include <jni.h>
#include <stdarg.h>

static jint forward(JNIEnv *env, const char *name, const char *signature, ...)
{
	va_list args;
	jint result;
	jclass engine = (*env)->FindClass(env, "standin/SoapEngine");
	jmethodID method;
	if (engine == NULL)
		return -1;
	method = (*env)->GetStaticMethodID(env, engine, name, signature);
	if (method == NULL)
		return -1;
	va_start(args, signature);
	result = (*env)->CallStaticIntMethodV(env, engine, method, args);
	va_end(args);
	if ((*env)->ExceptionCheck(env)) {
		/* the Java side failed: clear its exception and answer an error code */
		(*env)->ExceptionClear(env);
		return -1;
	}
	return result;
}

JNIEXPORT jint JNICALL Java_com_hs_bf_xml_soap_SoapBridge_addWSDLToDictionary(JNIEnv *env, jobject self, jstring a, jstring b)
{
	return forward(env, "addWSDLToDictionary", "(Ljava/lang/String;Ljava/lang/String;)I", a, b);
}

JNIEXPORT jint JNICALL Java_com_hs_bf_xml_soap_SoapBridge_deleteWSDLFromDictionary(JNIEnv *env, jobject self, jstring a, jstring b)
{
	return forward(env, "deleteWSDLFromDictionary", "(Ljava/lang/String;Ljava/lang/String;)I", a, b);
}

JNIEXPORT jint JNICALL Java_com_hs_bf_xml_soap_SoapBridge_modifyWSDLInDictionary(JNIEnv *env, jobject self, jstring a, jstring b)
{
	return forward(env, "modifyWSDLInDictionary", "(Ljava/lang/String;Ljava/lang/String;)I", a, b);
}

JNIEXPORT jint JNICALL Java_com_hs_bf_xml_soap_SoapBridge_initSOAPService(JNIEnv *env, jobject self)
{
	return forward(env, "initSOAPService", "()I");
}

JNIEXPORT jint JNICALL Java_com_hs_bf_xml_soap_SoapBridge_initSOAPServiceWithProperty(JNIEnv *env, jobject self, jstring propFile, jstring runLevel)
{
	return forward(env, "initSOAPServiceWithProperty", "(Ljava/lang/String;Ljava/lang/String;)I", propFile, runLevel);
}

JNIEXPORT jint JNICALL Java_com_hs_bf_xml_soap_SoapBridge_processSoapRequest(JNIEnv *env, jobject self, jbyteArray request, jint size,
		jobjectArray attachFileNames, jobjectArray attachIds, jint attachCount, jobject out, jbooleanArray isFileResponse, jobject responseFile)
{
	return forward(env, "processSoapRequest",
			"([BI[Ljava/lang/String;[Ljava/lang/String;ILjava/io/ByteArrayOutputStream;[ZLjava/lang/StringBuffer;)I",
			request, size, attachFileNames, attachIds, attachCount, out, isFileResponse, responseFile);
}
