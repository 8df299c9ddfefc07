/*
 * The native library "util" that activities/game/UtilImpl loads. Each nativeCheckN answers its
 * pass code only when the argument equals the game's own package name, the rule
 * UtilImpl.checkPackageIntegrity applies in Java; any other argument gets 0.
 */
#include <jni.h>
#include <string.h>

static jint check(JNIEnv *env, jstring name, jint code)
{
	const char *s;
	jint result = 0;

	if (name == NULL)
		return 0;
	s = (*env)->GetStringUTFChars(env, name, NULL);
	if (s == NULL)
		return 0;
	if (strcmp(s, "com.solrirel.game.doudizhu") == 0)
		result = code;
	(*env)->ReleaseStringUTFChars(env, name, s);
	return result;
}

/* ScoreMultiplier */
JNIEXPORT jint JNICALL Java_com_solrirel_game_doudizhu_activities_game_UtilImpl_nativeCheck1(JNIEnv *env, jobject self, jstring name)
{
	return check(env, name, 1980);
}

/* AnimationManager */
JNIEXPORT jint JNICALL Java_com_solrirel_game_doudizhu_activities_game_UtilImpl_nativeCheck2(JNIEnv *env, jobject self, jstring name)
{
	return check(env, name, 1990);
}

/* ClockView */
JNIEXPORT jint JNICALL Java_com_solrirel_game_doudizhu_activities_game_UtilImpl_nativeCheck3(JNIEnv *env, jobject self, jstring name)
{
	return check(env, name, 2000);
}

/* RoundTracker */
JNIEXPORT jint JNICALL Java_com_solrirel_game_doudizhu_activities_game_UtilImpl_nativeCheck4(JNIEnv *env, jobject self, jstring name)
{
	return check(env, name, 2010);
}
