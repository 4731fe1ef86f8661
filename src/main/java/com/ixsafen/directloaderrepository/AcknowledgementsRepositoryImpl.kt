package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.AcknowledgementModel
import io.reactivex.rxjava3.core.Single

/**
 * Has no dependencies, so it can be constructed directly.
 */
class AcknowledgementsRepositoryImpl : AcknowledgementsRepository {

    companion object {
        private const val LICENSE_MIT = "MIT License"
        private const val LICENSE_APACHE_FULL = "Apache License, Version 2.0"
        /**
         * Used only by the Glide entry, which is covered by more than one license.
         */
        private const val LICENSE_BID_MIT_APACHE = "BID, MIT License, Apache 2.0"

        private const val COPYRIGHT_DAGGER = "Copyright © 2012 The Dagger Authors"
        private const val COPYRIGHT_MOSHI = "Copyright © 2015 Square, Inc."
        private const val COPYRIGHT_RETROFIT = "Copyright © 2013 Square, Inc."
        private const val COPYRIGHT_OKHTTP3 = "Copyright © 2019 Square, Inc."
        private const val COPYRIGHT_PICASSO = "Copyright © 2013 Square, Inc."
        private const val COPYRIGHT_TIMBER = "Copyright © 2013 Sam Carver"
        private const val COPYRIGHT_RXJAVA = "Copyright © 2016-present, RxJava Contributors."
        private const val COPYRIGHT_RXANDROID = "Copyright © 2015 The RxAndroid authors"
        private const val COPYRIGHT_RXKOTLIN = "Copyright © 2015 The RxKotlin authors"
        private const val COPYRIGHT_SQLCIPHER = "Copyright © 2010 Zetetic LLC"
        private const val COPYRIGHT_MOCKITO = "Copyright © 2007 Mockito contributors"

        private const val LICENSE_MIT_PDF_VIEWER = "Copyright © 2020 Lee Morgan"
        private const val LICENSE_RX_ANDROID_BLE =
            "Copyright © 2016 Polidea Sp. z o.o\nCopyright © 2021 Kim Fowler"
        private const val LICENSE_JWT_ANDROID = "Copyright © JWT contributors"
        private const val LICENSE_JWT_DECODE = "Copyright © 2016 Auth0"
        /**
         * Built by concatenating string literals, which Kotlin still folds into a single
         * compile-time constant.
         */
        private const val COPYRIGHT_ZXING_JAVA = "Copyright © 2005 Sun Microsystems, Inc.\n" +
                "Copyright © 2010-2014 University of Manchester\n" +
                "Copyright © 2010-2015 Pat Rivers\n" +
                "Copyright © 2015 Dana Brooks"
        private const val COPYRIGHT_DETEKT = "Copyright © 2016-2017 Chris Hale & Contributors"
        private const val COPYRIGHT_GLIDE = "Copyright 2014 Google, Inc. All rights reserved.\n" +
                "Copyright 2012 Sam Carver\n" +
                "Copyright 2011 The Android Open Source Project\n" +
                "Copyright (c) 2013 Xcellent Creations, Inc.\n" +
                "Copyright (c) 1994 Robin Ames"
        private const val COPYRIGHT_TOUCH_IMAGE_VIEW = "Copyright 2021 The authors"
    }

    /**
     * Single.just wraps a list that is built eagerly at call time. The Single emits that one list
     * to every subscriber and never errors, and each call builds a new list.
     */
    override fun listAll(): Single<List<AcknowledgementModel>> {
        return Single.just(
            listOf(
                AcknowledgementModel(
                    "Dagger",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_DAGGER
                ),
                AcknowledgementModel(
                    "Moshi",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_MOSHI
                ),
                AcknowledgementModel(
                    "Retrofit",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_RETROFIT
                ),
                AcknowledgementModel(
                    "okHttp3",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_OKHTTP3
                ),
                AcknowledgementModel(
                    "Picasso",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_PICASSO
                ),
                AcknowledgementModel(
                    "Timber",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_TIMBER
                ),
                AcknowledgementModel(
                    "RxJava",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_RXJAVA
                ),
                AcknowledgementModel(
                    "RxAndroid",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_RXANDROID
                ),
                AcknowledgementModel(
                    "RxKotlin",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_RXKOTLIN
                ),
                AcknowledgementModel(
                    "SqlCipher",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_SQLCIPHER
                ),
                AcknowledgementModel(
                    "Mockito",
                    LICENSE_MIT,
                    COPYRIGHT_MOCKITO
                ),
                AcknowledgementModel(
                    "PdfViewer",
                    LICENSE_MIT,
                    LICENSE_MIT_PDF_VIEWER
                ),
                AcknowledgementModel(
                    "RxAndroidBle",
                    LICENSE_APACHE_FULL,
                    LICENSE_RX_ANDROID_BLE
                ),
                AcknowledgementModel(
                    "JWT",
                    LICENSE_APACHE_FULL,
                    LICENSE_JWT_ANDROID
                ),
                AcknowledgementModel(
                    "JWTDecode.Android",
                    LICENSE_MIT,
                    LICENSE_JWT_DECODE
                ),
                AcknowledgementModel(
                    "ZXing",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_ZXING_JAVA
                ),
                AcknowledgementModel(
                    "Detekt",
                    LICENSE_APACHE_FULL,
                    COPYRIGHT_DETEKT
                ),
                AcknowledgementModel(
                    "Glide",
                    LICENSE_BID_MIT_APACHE,
                    COPYRIGHT_GLIDE
                ),
                AcknowledgementModel(
                    "TouchImageView",
                    LICENSE_MIT,
                    COPYRIGHT_TOUCH_IMAGE_VIEW
                )
            )
        )
    }
}
