// Stand-in for the DirectLoader backend (the app's JSON REST API), which cannot be had here: a small
// HTTP server on 127.0.0.1 that answers the endpoints the app calls,
// computing each reply from the request and the data file it ships (stubs/server/backend-data.json),
// and keeping in memory what the app sends (statistics, user info, passwords). It speaks JSON only
// and uses no app class.
package com.ixsafen.stubs.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The backend stand-in. [start] binds it to 127.0.0.1 on [port] (0 = any free port); [baseUrl]
 * then holds the address to save as the app's JSON API URL (it ends in '/').
 */
class BackendStandIn(dataFile: File = defaultDataFile(), private val port: Int = 0) {

    private val jsonAdapter: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private val data: Map<String, Any?> = jsonAdapter.fromJson(dataFile.readText()).obj()

    /** Users as loaded, changed in place by user-info and password updates. */
    val users = data.list("users").map { it.toMutableMap() }
    /** Access token -> user, filled by each sign-in; clearing it ends every session, as an expired token would. */
    val sessions = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Sign-in bodies received, in arrival order. */
    val logins = CopyOnWriteArrayList<Map<String, Any?>>()
    /** Flashing statistics bodies received, in arrival order. */
    val statistics = CopyOnWriteArrayList<Map<String, Any?>>()
    /** E-mail addresses a password reset was asked for. */
    val passwordResetRequests = CopyOnWriteArrayList<String>()
    /** Key2Go compute jobs by job id. */
    private val key2GoJobs = ConcurrentHashMap<String, Key2GoJob>()
    /** Keys that Key2Go jobs computed, by "keyTypeId/log" (log in upper-case hex). */
    val computedKeys = ConcurrentHashMap<String, String>()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Base URL of the running server, e.g. "http://127.0.0.1:41234/". */
    lateinit var baseUrl: String
        private set

    private class Key2GoJob(val keyTypeId: Int, val log: String) {
        var polls = 0
    }

    private class Reply(val status: Int, val body: Any?)

    fun start(): BackendStandIn {
        val pool = Executors.newCachedThreadPool { runnable -> Thread(runnable, "backend-stand-in").apply { isDaemon = true } }
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        httpServer.createContext("/") { exchange -> handle(exchange) }
        httpServer.executor = pool
        httpServer.start()
        server = httpServer
        executor = pool
        baseUrl = "http://127.0.0.1:${httpServer.address.port}/"
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (key, value) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
            val bodyText = exchange.requestBody.readBytes().decodeToString()
            val body = if (bodyText.isBlank()) emptyMap() else jsonAdapter.fromJson(bodyText).obj()
            route(exchange.requestMethod, uri.path.trimEnd('/'), query, body, exchange.requestHeaders.getFirst("Authorization"))
        } catch (e: Exception) {
            error(500, 500, "Stand-in failure: $e")
        }
        val bytes = if (reply.body == null) ByteArray(0) else (reply.body as? ByteArray ?: jsonAdapter.toJson(normalize(reply.body)).toByteArray())
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: Map<String, Any?>, authorization: String?): Reply {
        // Anonymous endpoints first; every other one needs the bearer token a sign-in handed out.
        when ("$method $path") {
            "POST /api/Auth/Login" -> return login(body)
            "POST /api/Auth/ForgotPassword" -> return forgotPassword(body)
        }
        // Firmware package downloads (the URLs that COMMON_APPS_GetFirmwarePackage_AL hands out): a zip holding only a
        // manifest, enough to be downloaded and handed to the DFU service, which needs a device to go further.
        if (method == "GET" && path.startsWith("/files/")) return Reply(200, firmwarePackageZip())
        // Document links (DT_FLASH_GetDocumentsByProductFirmwareVehicleUserRFRRR4_AL hands them out, the PDF viewer opens
        // them without a token): a one-page PDF showing the document's description.
        if (method == "GET") data.list("documents").firstOrNull { "/${it["link"]}" == path }?.let { return Reply(200, pdf(it.str("description").orEmpty())) }
        val user = authorization?.removePrefix("Bearer ")?.trim()?.let { sessions[it] }
            ?: return error(401, 401, "Unauthorized")
        val key2Go = Regex("/api/Key2Go/(\\d+)/(\\w+)").matchEntire(path)
        return when {
            method == "PUT" && path == "/api/Account/UserInfo" -> {
                user["firstName"] = body["firstName"]
                user["lastName"] = body["lastName"]
                Reply(200, mapOf("message" to "success"))
            }
            method == "PUT" && path == "/api/Account/UpdatePassword" ->
                if (body["currentPassword"] != user["password"]) error(400, 8, "The current password is incorrect")
                else {
                    user["password"] = body["newPassword"]
                    Reply(200, mapOf("message" to "success"))
                }
            method == "POST" && path == "/api/App/RunSP2" -> runStoredProcedure(body, user)
            method == "GET" && path == "/api/VehicleSolutions/Search" -> vehicleSolutions(query["vehicleId"]?.toIntOrNull())
            method == "GET" && path == "/api/DirectWire/search" -> Reply(200, wires(query["vehicleId"]?.toIntOrNull()))
            method == "GET" && path == "/api/Key2Go/GetKeyTypes" -> Reply(200, key2GoData.list("keyTypes"))
            key2Go != null -> key2Go(method, key2Go.groupValues[1].toInt(), key2Go.groupValues[2], query, user)
            else -> error(404, 404, "No stand-in for $method $path")
        }
    }

    // ---- account -------------------------------------------------------------------------------

    /** Unknown user: internal code 5; wrong password: 8 (the codes LoginUseCaseImpl reads). */
    private fun login(body: Map<String, Any?>): Reply {
        logins += body
        val name = body.str("username").orEmpty()
        val user = users.firstOrNull { name.equals(it.str("username"), true) || name.equals(it.str("email"), true) }
            ?: return error(401, 5, "Invalid email")
        if (body["password"] != user["password"]) return error(401, 8, "Invalid password")
        val token = UUID.randomUUID().toString()
        sessions[token] = user
        val lifetimeMs = (data.int("tokenLifetimeMinutes") ?: 60) * 60_000L
        return Reply(200, mapOf(
            "id" to user["id"], "userId" to user["userId"], "email" to user["email"], "username" to user["username"],
            "firstName" to user["firstName"], "lastName" to user["lastName"],
            "authToken" to mapOf("accessToken" to token, "refreshToken" to UUID.randomUUID().toString(),
                "expiration" to System.currentTimeMillis() + lifetimeMs),
            "permissions" to user["permissions"],
        ))
    }

    /** An unknown address answers code 41, which the app treats as done (it does not reveal accounts). */
    private fun forgotPassword(body: Map<String, Any?>): Reply {
        val email = body.str("email").orEmpty()
        if (users.none { email.equals(it.str("email"), true) }) return error(400, 41, "Email not found")
        passwordResetRequests += email
        return Reply(200, mapOf("message" to "success"))
    }

    // ---- RunSP2 --------------------------------------------------------------------------------

    private fun runStoredProcedure(body: Map<String, Any?>, user: Map<String, Any?>): Reply {
        val rows: List<Map<String, Any?>> = when (val procedure = body.str("storedProcedureName")) {
            "DT_FLASH_GetVehicleYear5_AL" -> offeredVehicles(body).mapNotNull { it.int("year") }.distinct()
                .sortedDescending().map { mapOf("vehicleYear" to it) }
            "DT_FLASH_GetVehicleMakesByYear5_AL" -> offeredVehicles(body).filter { it.int("year") == body.int("vehicleYear") }
                .mapNotNull { make(it.int("makeId")) }.distinct().sortedBy { it.str("name") }
                .map { mapOf("vehicleMakeID" to it["id"], "vehicleMakeName" to it["name"]) }
            "DT_FLASH_GetVehicleModelsByPlatformProductYearMake5_AL" -> offeredVehicles(body)
                .filter { it.int("year") == body.int("vehicleYear") && it.int("makeId") == body.int("vehicleMakeId") }
                .map {
                    mapOf("vehicleID" to it["vehicleId"], "modelName" to "${it["model"]} ${it["trim"]}", "notes" to it["notes"],
                        "popup" to it.flag("popup"), "hasOEMRemoteFunctionality" to it["hasOEMRemoteFunctionality"], "filename" to it["image"])
                }
            "DIRECTLOADER_GetVehicleByVehicleID_AL" -> listOfNotNull(vehicle(body.int("vehicleId"))).map {
                mapOf("vehicleYear" to it["year"], "vehicleMakeID" to it["makeId"],
                    "makeImageFullURL" to "${baseUrl}images/makes/${make(it.int("makeId"))?.get("image")}",
                    "vehicleImageFullURL" to "${baseUrl}images/vehicles/${it["image"]}",
                    "vehicleMakeName" to make(it.int("makeId"))?.get("name"), "vehicleModel" to it["model"],
                    "notes" to it["notes"], "hasOEMRemoteFunctionality" to it["hasOEMRemoteFunctionality"])
            }
            "COMMON_APPS_GetVehicleByVIN" -> data.list("vehicles").filter { vinMatches(it.str("vin").orEmpty(), body.str("VIN").orEmpty()) }.map {
                mapOf("vehicleID" to it["vehicleId"], "vehicleYear" to it["year"], "vehicleMakeName" to make(it.int("makeId"))?.get("name"),
                    "vehicleModel" to it["model"], "trimName" to it["trim"], "notes" to it["notes"],
                    "hasOEMRemoteFunctionality" to it["hasOEMRemoteFunctionality"], "vehiclemakeid" to it["makeId"])
            }
            "DT_FLASH_GetSearchResultsByProductVehicle14_AL" -> offeredFirmware(body)
                .filter { body.int("vehicleId") in it.ints("vehicleIds") && (body["firmwareId"] == null || it.int("firmwareId") == body.int("firmwareId")) }
                .map { firmwareRow(it, body.int("vehicleId")) }
            "DIRECTLOADER_GetSearchResultsByFirmware_AL" -> data.list("firmware").filter { it.int("firmwareId") == body.int("firmwareId") }
                .map { firmwareRow(it, it.ints("vehicleIds").firstOrNull()) }
            "DT_FLASH_GetProductByPlatformKitBrandSystemTypeUPC8_AN" -> data.list("products")
                .filter { it["upc"] == body["upc"] || body.int("kitId") in it.ints("kitIds") }.map { productRow(it) }
            "COMMON_APPS_GetFirmwarePackage_AL" -> product(body.int("productId"))?.list("blePackages").orEmpty().map {
                mapOf("version" to it["version"], "state" to it["state"], "url" to "${baseUrl}files/${it["file"]}", "sig" to null,
                    "releaseNotes" to it["releaseNotes"], "tr" to null)
            }
            "COMMON_APPS_GetFirmwareENCString_AL" -> {
                // Not wrapped in a list: {"data": lines}, each line a prefix character then hex, CRLF-separated.
                val firmware = data.list("firmware").firstOrNull { it.int("firmwareId") == body.int("firmwareId") }
                    ?: return error(404, 404, "Unknown firmware ${body.int("firmwareId")}")
                return Reply(200, mapOf("data" to firmware.strings("image").joinToString("") { "\r\n:$it" } + "\r\n"))
            }
            "COMMON_APPS_GetSignature" -> {
                // Not wrapped in a list either: {"data": hex}, an HMAC-SHA256 over the four values.
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(data.str("signatureKey").orEmpty().toByteArray(), "HmacSHA256"))
                val signed = listOf("moduleId", "tag", "variableName", "variableValue").joinToString("|") { body.str(it).orEmpty() }
                return Reply(200, mapOf("data" to mac.doFinal(signed.toByteArray()).hex()))
            }
            "FLASH_GetRFProductLinesByModulePlatformProductLine6_AL" -> data.list("remoteBrands")
                .filter { platformMatches(it, body.int("platformId")) && body.int("systemType") in it.ints("systemTypes") }
                .map { mapOf("productLineID" to it["productLineId"], "pL_Title" to it["title"], "pL_ImageFileName" to it["image"]) }
            "GetRemotesByProductLinePlatformSystemTypeUser_AL" -> data.list("remotes")
                .filter { it.int("productLineId") == body.int("productLineId") && body.int("systemType") in it.ints("systemTypes") }
                .filter { remote -> data.list("remoteBrands").any { it.int("productLineId") == remote.int("productLineId") && platformMatches(it, body.int("platformId")) } }
                .map {
                    mapOf("rfid" to it["rfId"], "rfName" to it["name"], "picture" to it["picture"], "valID" to it["valId"],
                        "hasDisplayScreen" to it.flag("display"), "state" to 1)
                }
            "DT_FLASH_GetDocumentsByProductFirmwareVehicleUserRFRRR4_AL" -> data.list("documents")
                // A document without one of these keys applies to any value of it.
                .filter { doc -> listOf("productId" to "productId", "firmwareId" to "firmwareId", "vehicleId" to "vehicleId", "rfId" to "RFID")
                    .all { (key, requestKey) -> doc[key] == null || doc.int(key) == body.int(requestKey) } }
                .filter { !it.flag("rsr") || body.flag("ISRSR") }
                .sortedBy { it.int("order") }
                .map {
                    mapOf("documentID" to it["documentId"], "documentDescription" to it["description"], "documentTypeDesciption" to it["type"],
                        "documentLink" to "$baseUrl${it["link"]}", "orderNumber" to it["order"])
                }
            "DT_FLASH_InsertStatisticsUserKitFlashing20_AL" -> {
                statistics += body + ("flashedBy" to user["username"]) + ("flashedDate" to pstNow())
                listOf(mapOf("autonum" to statistics.size, "message" to "success"))
            }
            "COMMON_APPS_GetLastFlashingInfoByModuleID_AL" -> lastFlashing(body.int("kitId"))
            "DT_FLASH_GetKitFeaturesByFirmwarePlatformSystemTypeVehicle8_AL" -> features(body.int("firmwareId")).map { feature ->
                val options = feature.list("options")
                val default = (options.firstOrNull { it.flag("default") }?.int("index") ?: feature.int("intDefault") ?: 0).toString()
                mapOf("featureIndex" to feature["featureIndex"], "privateName" to feature["privateName"], "publicName" to feature["publicName"],
                    "isVisible" to true, "intMin" to feature["intMin"], "intMax" to feature["intMax"], "intInc" to feature["intInc"],
                    "intDefault" to feature["intDefault"], "intStartIndex" to feature["intMin"], "totalOptions" to options.size,
                    "category" to feature["category"], "categoryID" to feature["categoryId"], "verbose" to null,
                    "defaultUsed" to default, "originalIndex" to default, "newIndex" to default, "isEnabled" to 1,
                    "optionDescription" to options.firstOrNull { it.flag("default") }?.get("name"), "appliesToOutputs" to 0,
                    "writeRequired" to feature.flag("writeRequired"), "featureID" to feature["featureId"], "supportsTamper" to null,
                    "isForcePrompt" to feature.flag("forcePrompt"), "connectorID" to null, "featureOrder" to feature["featureIndex"])
            }
            "DT_FLASH_GetKitFeatureOptionsByFirmwareSystemTypeVehicle_AL" -> features(body.int("firmwareId")).flatMap { feature ->
                feature.list("options").map {
                    mapOf("featureIndex" to feature["featureIndex"], "optionIndex" to it["index"], "publicName" to it["name"],
                        "isDefault" to it.flag("default"), "categoryID" to feature["categoryId"], "isVisible" to true, "featureID" to feature["featureId"])
                }
            }
            "FLASH_GetOptions_AL" -> data.obj("nvfsOptions").list(body.str("nvfsVariableName").orEmpty())
                .map { mapOf("text" to it["text"], "valueDecimal" to it["value"], "imageURL" to "${baseUrl}images/options/${it["image"]}") }
            "DT_FLASH_GetKitD2DGroupsByFirmware2_AL" -> d2dFor(body.int("firmwareId"), "groups").map {
                mapOf("d2dgroupid" to it["groupId"], "groupname" to it["name"], "groupdescription" to it["description"],
                    "groupenabled" to 1, "groupAvailable" to 1)
            }
            "COMMON_APPS_GetKitD2DFunctionsByFirmware2_AL" -> d2dFor(body.int("firmwareId"), "functions").map {
                mapOf("d2dgroupid" to it["groupId"], "d2d_id" to it["id"], "d2d_tooltip" to it["tooltip"], "isEnabled" to true, "isAvailable" to true)
            }
            "DT_News_GetNewsByIDSite" -> data.list("news").filter { it.int("newsId") == body.int("newsId") }
                .map { mapOf("headLine" to it["headline"], "contents" to it["contents"], "startDate" to it["startDate"]) }
            "DT_COMMON_GetLatest10NewsDirectechs2_AN" -> data.list("news").sortedByDescending { it.str("startDate") }.take(10)
                .map { mapOf("newsID" to it["newsId"], "startDate" to it["startDate"], "headline" to it["headline"], "contents" to it["contents"]) }
            else -> return error(400, 400, "Unknown stored procedure $procedure")
        }
        return Reply(200, mapOf("data" to rows))
    }

    /** Vehicles that have a firmware of the requested product (0 = any) of the requested kind. */
    private fun offeredVehicles(body: Map<String, Any?>): List<Map<String, Any?>> {
        val vehicleIds = offeredFirmware(body).flatMap { it.ints("vehicleIds") }.toSet()
        return data.list("vehicles").filter { it.int("vehicleId") in vehicleIds }
    }

    private fun offeredFirmware(body: Map<String, Any?>): List<Map<String, Any?>> {
        val productId = body.int("productId") ?: 0
        return data.list("firmware").filter {
            (productId == 0 || it.int("productId") == productId) &&
                (if (it.flag("analog")) body["includeAnalog"] != false else body["includeDigital"] != false)
        }
    }

    /** Same first eight characters (maker and model) and same tenth (model year). */
    private fun vinMatches(known: String, asked: String) =
        asked.length >= 10 && known.length >= 10 && known.take(8).equals(asked.take(8), true) && known[9].equals(asked[9], true)

    private fun vehicle(id: Int?) = data.list("vehicles").firstOrNull { it.int("vehicleId") == id }
    private fun make(id: Int?) = data.list("makes").firstOrNull { it.int("id") == id }
    private fun firmwarePackageZip(): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry("manifest.json")); it.write("{}".toByteArray()) }
    }.toByteArray()

    /** A minimal one-page PDF 1.4 file whose page shows [text]. */
    private fun pdf(text: String): ByteArray {
        val content = "BT /F1 18 Tf 72 720 Td (${text.replace("\\", "").replace("(", "").replace(")", "")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.US_ASCII)
    }

    private fun product(id: Int?) = data.list("products").firstOrNull { it.int("productId") == id }
    private fun platformMatches(record: Map<String, Any?>, platformId: Int?) = platformId == null || platformId == 0 || platformId in record.ints("platformIds")

    private fun firmwareRow(firmware: Map<String, Any?>, vehicleId: Int?): Map<String, Any?> {
        val product = product(firmware.int("productId"))
        val file = firmware["fileName"]
        return mapOf(
            "compatibilityID" to compatibilityId(firmware, vehicleId), "firmwareID" to firmware["firmwareId"], "firmwarename" to firmware["name"],
            "ktp" to firmware["ktp"], "kap" to firmware["kap"], "category" to firmware["category"], "firmwareState" to firmware["state"],
            "isRSR" to firmware.flag("rsr"), "isRXT" to firmware.flag("rxt"), "isSS" to firmware.flag("ss"), "is3LS" to firmware.flag("threeLockStart"),
            "isK2G" to firmware.flag("k2g"), "isCodeEntry" to false, "isEIPS" to false, "fileName" to file, "popup" to false,
            "isAnalogFirmware" to firmware.flag("analog"), "computedMajorVersion" to firmware["majorVersion"], "firmwarePrefix" to firmware["prefix"],
            "firmwareVersion" to firmware["version"], "totalFunctions" to firmware["totalFunctions"],
            "analogFeaturesVersion" to if (firmware.flag("analog")) 1 else null, "digitalFeaturesRSRVersion" to if (firmware.flag("rsr")) 1 else null,
            "firmwareOrder" to firmware["firmwareId"], "sortOrder" to firmware["firmwareId"], "threexlStopCompatible" to firmware.flag("threeLockStart"),
            "filenameORI" to file, "filenameRSR" to if (firmware.flag("rsr")) file else null, "filenameRXT" to if (firmware.flag("rxt")) file else null,
            "sku" to product?.get("sku"), "productid" to firmware["productId"], "takeOverCompatible" to false, "supportSecurityOnly" to false,
            "hasOEMRemoteFunctionality" to vehicle(vehicleId)?.get("hasOEMRemoteFunctionality"),
            "supportsTemperatureSensor" to (product?.flag("supportsTemperatureSensor") ?: false), "computedCoreVersion" to firmware["coreVersion"],
            "supportsManualTransmission" to firmware.flag("manual"), "supportsD2D2" to firmware.flag("d2d2"),
        )
    }

    private fun compatibilityId(firmware: Map<String, Any?>, vehicleId: Int?) = (firmware.int("firmwareId") ?: 0) * 10_000 + (vehicleId ?: 0)

    private fun productRow(product: Map<String, Any?>): Map<String, Any?> {
        val regions = product.strings("regions")
        return mapOf(
            "productName" to product["name"], "productID" to product["productId"], "productLineGroupName" to product["productLineGroupName"],
            "productLineGroupID" to product["productLineGroupId"], "productImageLarge" to "${baseUrl}images/products/${product["image"]}",
            "productTitle" to product["title"], "produceTagLine" to product["tagLine"], "productShortDescription" to product["description"],
            "sku" to product["sku"], "upc" to product["upc"], "hasModuleHistory" to if (lastFlashing(product.ints("kitIds").firstOrNull()).isEmpty()) 0 else 1,
            "showxpresskitus" to ("US" in regions), "showxpresskitca" to ("CA" in regions), "showxpresskiteu" to ("EU" in regions),
            "showxpresskitasia" to ("ASIA" in regions), "showmexico" to ("MX" in regions), "platformID" to product["platformId"],
            "supportsSignatures" to product.flag("supportsSignatures"), "supportsRemoteSelection" to product.flag("supportsRemoteSelection"),
            "supportsIIDSystemType" to product.flag("supportsIIDSystemType"), "supportsTemperatureSensor" to product.flag("supportsTemperatureSensor"),
            "supportsNVFS" to product.flag("supportsNVFS"),
        )
    }

    /** The newest successful flashing of a kit: the data file's history, then the statistics the app sent. */
    private fun lastFlashing(kitId: Int?): List<Map<String, Any?>> {
        val sent = statistics.filter { it.int("flashed") == FLASH_SUCCESS }.map {
            mapOf("kitId" to it["kitId"], "firmwareId" to it["firmwareId"], "vehicleId" to it["vehicleId"], "date" to it["flashedDate"],
                "by" to it["flashedBy"], "rfId" to it["rfId"], "rfProductLineId" to it["rfProductLineId"])
        }
        val last = (data.list("flashingHistory") + sent).lastOrNull { it.int("kitId") == kitId } ?: return emptyList()
        val firmware = data.list("firmware").firstOrNull { it.int("firmwareId") == last.int("firmwareId") }
        val vehicle = vehicle(last.int("vehicleId"))
        return listOf(mapOf(
            "firmwareID" to last["firmwareId"], "firmwareName" to (firmware?.get("name") ?: ""), "vehicleYear" to (vehicle?.get("year") ?: 0),
            "vehicleID" to last["vehicleId"], "vehicleMakeID" to (vehicle?.get("makeId") ?: 0),
            "vehicleMake" to (make(vehicle?.int("makeId"))?.get("name") ?: ""), "vehicleModel" to (vehicle?.get("model") ?: ""),
            "filename" to (firmware?.get("fileName") ?: ""), "flashedDate" to last["date"], "flashedBy" to last["by"],
            "rfID" to last["rfId"], "rfProductLineID" to last["rfProductLineId"],
        ))
    }

    /** Features of the firmware's platform; a feature listing firmware ids applies to those only. */
    private fun features(firmwareId: Int?): List<Map<String, Any?>> {
        val firmware = data.list("firmware").firstOrNull { it.int("firmwareId") == firmwareId } ?: return emptyList()
        val platformId = product(firmware.int("productId"))?.int("platformId")
        return data.list("features").filter {
            platformId in it.ints("platformIds") && (it["firmwareIds"] == null || firmwareId in it.ints("firmwareIds"))
        }
    }

    private fun d2dFor(firmwareId: Int?, key: String): List<Map<String, Any?>> {
        val d2d = data.obj("d2d")
        return if (firmwareId in d2d.ints("firmwareIds")) d2d.list(key) else emptyList()
    }

    // ---- GET searches --------------------------------------------------------------------------

    private fun wires(vehicleId: Int?) = data.list("wires").filter { it.int("vehicleId") == vehicleId }.map {
        mapOf("identifier" to it["identifier"], "wire" to it["wire"], "wireName" to it["wireName"], "allProducts" to true,
            "remoteStart" to it.flag("remoteStart"), "security" to it.flag("security"), "keylessEntry" to false, "audio" to false,
            "accessories" to false, "whatFits" to false, "ads" to false, "isEKey" to false, "wireColor" to it["color"],
            "wirePolarity" to it["polarity"], "wireLocation" to it["location"],
            "wirePhoto" to it.str("photo")?.let { photo -> "${baseUrl}images/wires/$photo" }, "wireNote" to it["note"])
    }

    private fun vehicleSolutions(vehicleId: Int?): Reply {
        val vehicle = vehicle(vehicleId) ?: return error(404, 404, "Unknown vehicle $vehicleId")
        val categories = data.list("solutionCategories")
        val solutions = data.list("firmware").filter { vehicleId in it.ints("vehicleIds") }.groupBy { it.int("productId") }.map { (productId, firmware) ->
            val product = product(productId).orEmpty()
            val category = categories.firstOrNull { it.int("id") == product.int("solutionCategoryId") }
            mapOf("productSku" to product["sku"], "productId" to productId, "solutionCategoryId" to category?.get("id"),
                "categoryName" to category?.get("name"), "sortOrder" to productId, "platformId" to product["platformId"],
                "productImageUrl" to "${baseUrl}images/products/${product["image"]}", "isMasterProduct" to true,
                "shortDescription" to product["description"], "isAccessory" to false, "isFlashRequired" to true, "universalKit" to false,
                "showCompatibilityChart" to false, "upgradeable" to product.list("blePackages").isNotEmpty(), "state" to 1,
                "availableFirmwares" to firmware.map {
                    mapOf("compatibilityId" to compatibilityId(it, vehicleId), "firmwareId" to it["firmwareId"], "firmwareName" to it["name"],
                        "firmwareState" to it.int("state").toString(), "firmwarePrefix" to it["prefix"], "firmwareStateOrder" to it["state"],
                        "firmwareVersion" to it["version"], "firmwareFilename" to it["fileName"], "totalFunctionsSupported" to it["totalFunctions"],
                        "warning" to null, "downloadable" to true, "firmwareCreationDate" to "2024-01-15T00:00:00",
                        "shouldShowPopup" to false, "isAnalogFirmware" to it.flag("analog"), "keysToProgram" to it["ktp"],
                        "keysToOperate" to it["kap"], "isRsrCompatible" to it.flag("rsr"), "isRxtCompatible" to it.flag("rxt"),
                        "isKey2GoCompatible" to it.flag("k2g"), "isThreeXLockStartCompatible" to it.flag("threeLockStart"),
                        "isThreeXLockStopCompatible" to it.flag("threeLockStart"), "isSmartStartCompatible" to it.flag("ss"),
                        "isCodeEntryCompatible" to false, "hasOemRemoteFunctionality" to vehicle.flag("hasOEMRemoteFunctionality"),
                        "isTakeOverCompatible" to false, "requiredAccessories" to emptyList<Any>(), "optionalAccessories" to emptyList<Any>())
                })
        }
        val make = make(vehicle.int("makeId"))
        return Reply(200, mapOf(
            "vehicle" to mapOf(
                "vehicleId" to vehicleId, "vehicleMakeId" to vehicle["makeId"], "vehicleMakeName" to make?.get("name"),
                "vehicleModel" to vehicle["model"], "vehicleYear" to vehicle["year"], "oemStarter" to vehicle.flag("oemStarter"),
                "directWireVehicleId" to if (wires(vehicleId).isEmpty()) null else vehicleId, "rsFactoryInstalledOption" to false,
                "rsFactoryInstalled" to false, "rsDealerInstalledOptionOem" to false, "rsDealerInstalledOptionOemApproved" to false,
                "hasOemRemoteFunctionality" to vehicle.flag("hasOEMRemoteFunctionality"), "trim" to vehicle["trim"], "state" to 1,
                "dwStateUs" to 1, "dwStateCa" to 1, "dwStateInt" to 0, "createdDate" to "2023-06-01T00:00:00", "languageId" to 1,
                "notes" to vehicle["notes"], "popup" to vehicle.flag("popup"), "analogOption" to null, "batteryType" to vehicle["batteryType"]),
            "allCategories" to categories.filter { category -> solutions.any { it["solutionCategoryId"] == category["id"] } }
                .map { mapOf("id" to it["id"], "name" to it["name"]) },
            "allSolutions" to solutions,
        ))
    }

    // ---- Key2Go --------------------------------------------------------------------------------

    private val key2GoData get() = data.obj("key2go")

    private fun key2Go(method: String, keyTypeId: Int, action: String, query: Map<String, String>, user: Map<String, Any?>): Reply {
        val log = query["log"] ?: query["input"]
        // Why a log may not proceed, checked in the order the app's failure types list them.
        val refusal = when {
            "feature.key2go" !in user.strings("permissions") -> "Access denied: Key2Go is not enabled for this account"
            key2GoData.list("keyTypes").none { it.int("keyTypeId") == keyTypeId } -> "Unknown key-type $keyTypeId"
            log.isNullOrBlank() || log.length % 2 != 0 || !log.all { it.isDigit() || it.uppercaseChar() in 'A'..'F' } -> "No valid log found"
            else -> null
        }
        return when ("$method $action") {
            "GET AllowProceed" -> Reply(200, mapOf("status" to if (refusal == null) "success" else "fail", "message" to refusal,
                "details" to refusal?.let { "keyTypeId=$keyTypeId kitId=${query["kitId"]}" }))
            "POST Compute" -> if (refusal != null) Reply(200, mapOf("status" to "fail", "jid" to "", "message" to refusal, "details" to null))
            else {
                val jobId = UUID.randomUUID().toString()
                key2GoJobs[jobId] = Key2GoJob(keyTypeId, log!!.uppercase())
                Reply(200, mapOf("status" to "waiting", "jid" to jobId, "message" to null, "details" to null))
            }
            "GET ComputeStatus" -> {
                val job = key2GoJobs[query["jobId"]]?.takeIf { it.keyTypeId == keyTypeId } ?: return error(404, 404, "Unknown job ${query["jobId"]}")
                // Each poll moves the job on: waiting in the queue, running, then done with the key.
                val polls = ++job.polls
                val needed = (key2GoData.int("statusPollsUntilDone") ?: 3).coerceAtLeast(1)
                when {
                    polls >= needed -> {
                        val key = computeKey(job)
                        computedKeys["$keyTypeId/${job.log}"] = key
                        Reply(200, mapOf("status" to "done", "queue_pos" to 0, "key" to key, "percent" to 100.0))
                    }
                    polls == 1 -> Reply(200, mapOf("status" to "waiting", "queue_pos" to 1, "percent" to 0.0))
                    else -> Reply(200, mapOf("status" to "running", "queue_pos" to 0, "percent" to 100.0 * (polls - 1) / (needed - 1)))
                }
            }
            // The key computed from this log, or 204 (no content) while none has been computed.
            "GET ComputedKey" -> computedKeys["$keyTypeId/${log.orEmpty().uppercase()}"]?.let { Reply(200, mapOf("key" to it)) } ?: Reply(204, null)
            else -> error(404, 404, "No stand-in for Key2Go $method $action")
        }
    }

    /** Hex key derived from the key type and the log (SHA-256, cut to the data file's key length). */
    private fun computeKey(job: Key2GoJob): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("${job.keyTypeId}:${job.log}".toByteArray())
        return digest.copyOf((key2GoData.int("keyLengthBytes") ?: 16).coerceIn(1, digest.size)).hex()
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Error body read both as JsonErrorModel (internalCode) and as JsonDefaultErrorResModel (code). */
    private fun error(status: Int, code: Int, message: String) = Reply(status, mapOf("internalCode" to code, "code" to code, "message" to message))

    /** Whole numbers read from JSON arrive as doubles; they are written back as integers. */
    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.mapValues { normalize(it.value) }
        is List<*> -> value.map { normalize(it) }
        else -> value
    }

    private fun pstNow(): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneId.of("PST", ZoneId.SHORT_IDS)).format(Instant.now())

    companion object {
        /** ApiFlashResult.SUCCESS. */
        private const val FLASH_SUCCESS = 1

        /** The shipped data file: system property directloader.backend.data, else stubs/server/backend-data.json from the working directory. */
        fun defaultDataFile() = File(System.getProperty("directloader.backend.data") ?: "stubs/server/backend-data.json")

        @Suppress("UNCHECKED_CAST")
        private fun Any?.obj(): Map<String, Any?> = this as? Map<String, Any?> ?: emptyMap()
        private fun Map<String, Any?>.obj(key: String) = this[key].obj()
        private fun Map<String, Any?>.list(key: String): List<Map<String, Any?>> = (this[key] as? List<*>).orEmpty().map { it.obj() }
        private fun Map<String, Any?>.int(key: String): Int? = when (val v = this[key]) {
            is Number -> v.toInt()
            is String -> v.toIntOrNull()
            else -> null
        }
        private fun Map<String, Any?>.ints(key: String): List<Int> = (this[key] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toInt() }
        private fun Map<String, Any?>.str(key: String): String? = this[key] as? String
        private fun Map<String, Any?>.strings(key: String): List<String> = (this[key] as? List<*>).orEmpty().filterIsInstance<String>()
        private fun Map<String, Any?>.flag(key: String): Boolean = this[key] == true
        private fun ByteArray.hex() = joinToString("") { "%02X".format(it) }
    }
}

/**
 * Runs the stand-in alone: `--port N` (default 0 = any free port), `--data FILE` (default
 * stubs/server/backend-data.json). Prints the base URL and serves until the process is stopped.
 */
fun main(args: Array<String>) {
    val options = args.toList().chunked(2).filter { it.size == 2 }.associate { it[0] to it[1] }
    val dataFile = options["--data"]?.let(::File) ?: BackendStandIn.defaultDataFile()
    val server = BackendStandIn(dataFile, options["--port"]?.toInt() ?: 0).start()
    println("DirectLoader backend stand-in listening at ${server.baseUrl} (data: ${dataFile.path})")
    Thread.currentThread().join()
}
