/*
 * Custom javax.inject scope annotation, kept at runtime.
 */
package net.ixletor.artis.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
