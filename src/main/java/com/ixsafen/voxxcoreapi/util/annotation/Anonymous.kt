package com.ixsafen.voxxcoreapi.util.annotation

/** Annotation which marks the function in service as anonymous i.e. user is not needed for this call */
@Retention(AnnotationRetention.RUNTIME)
annotation class Anonymous
