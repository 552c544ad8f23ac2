/*
 * Lets callers treat a null QuestionList as one holding no questions.
 */
@file:JvmName("QuestionKt")

package co.dorbetor.data.entities.askhr

fun QuestionList?.orEmpty(): QuestionList = this ?: QuestionList(emptyList())
