// Stands in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1 with
// in-memory state and the made-up games of data.json. SMS codes are printed, not sent. Its billing
// is a stand-in: orders and VIP activations are created and always stay unpaid.
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.random.Random

class ApiServer(
    port: Int = 0,
    /** Version the update check answers; newer than the app's versionName makes it offer an update. */
    private val latestVersion: String? = System.getProperty("server.latestVersion"),
    private val forceUpdate: Boolean = System.getProperty("server.forceUpdate") == "true",
    /** Pause after each 16 KiB of a package download, so progress and pause can be seen. */
    private val chunkDelayMs: Long = System.getProperty("server.chunkDelayMs")?.toLong() ?: 20L,
    /** Draws the next SMS code: six digits, leading zeros kept. */
    private val smsCode: () -> Int = { Random.nextInt(1000000) },
    /** API paths answered with code 0, as a server that refuses the call. */
    private val refused: Set<String> = emptySet()
) {
    private class Game(
        val game_id: Int, val game_name: String, val game_desc: String, val game_type: String,
        val game_tag: List<String>, val game_style: String?, val game_system: Int, val device_type: Int,
        val game_recharge_type: Int, val game_show: Int, val game_show_date: String, val game_score: Double,
        val game_version: String, val game_version_num: String, val game_intro: String,
        val game_update_log: String, val game_update_time: Long, val is_new: Boolean, val hits: Int,
        val game_privilege: List<String>, val game_open_time: List<String>, val game_gift: JsonObject?
    )

    private class User(val id: Int, var phone: String) {
        var name = "玩家" + phone.takeLast(4); var desc = ""; var sex = 0; var birthday: String? = null
        var avatarPath = ""; var realName: String? = null; var idCard: String? = null
        /**
         * No code in this server ever raises recharge or sets vipLevel, vipStart or vipEnd,
         * because orders are never paid. Every user therefore keeps VIP level 0 and a recharge
         * balance of 0, and the daily free claim is the only thing that adds spendable balance.
         */
        var recharge = 0; var free = 0; var vipLevel = 0; var vipStart = 0L; var vipEnd = 0L
        var claimed: LocalDate? = null
        val fav = LinkedHashSet<Int>(); val played = LinkedHashSet<Int>()
        val roles = HashMap<Int, List<Map<String, Any>>>()
    }

    private class Order(val no: String, val userId: Int, val channel: Int, val amount: Double, val what: String)
    private class Req(val p: Map<String, String>, val file: ByteArray?, val user: User?, val tokenSent: Boolean)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val data = JsonParser.parseString(
        ApiServer::class.java.getResource("/server/data.json")!!.readText()).asJsonObject
    private val app = data["app"].asJsonObject
    private val games = gson.fromJson(data["games"], Array<Game>::class.java).toList()
    private val vip = data["vip"].asJsonArray.map { it.asJsonObject }
    private val perPage = data["per_page"].asInt

    private val users = LinkedHashMap<Int, User>()
    private val tokens = HashMap<String, Int>()
    private val codes = HashMap<String, String>()
    private val lastCodes = HashMap<String, String>()
    private val orders = HashMap<String, Order>()
    private val avatars = HashMap<String, ByteArray>()
    private val hits = HashMap<Int, Int>()
    private val runs = HashMap<Int, Int>()
    private val devices = HashMap<Int, MutableSet<String>>()
    private val blobs = HashMap<String, ByteArray>()
    private var nextUserId = 10001
    private var nextOrder = 1

    private val executor = Executors.newCachedThreadPool { Thread(it, "api-server").apply { isDaemon = true } }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun start(): ApiServer = apply {
        http.createContext("/") { ex -> handle(ex) }
        http.executor = executor
        http.start()
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    /** The last SMS code made for [phone] (for tests: there is no SMS service). */
    @Synchronized fun lastCode(phone: String): String? = lastCodes[phone]

    /** Drops every issued token, so later calls that need login answer code -1. */
    @Synchronized fun forgetTokens() = tokens.clear()

    /** An API path answered 1.5 s late (a user who moves on before the answer), or null. */
    @Volatile var latePath: String? = System.getProperty("server.latePath")

    // ---- routes: path -> handler; the methods and fields are those the app's client declares ----
    private val routes: Map<String, (Req) -> Any> = mapOf(
        "/android/update/check" by { updateCheck() },
        "/android/app/info" by { ok(mapOf("qq" to app["qq"].asString)) },
        "/android/app/messageList" by { ok(data["notices"]) },
        "/android/app/activityList" by { ok(data["activity"]) },
        "/android/login/sendCode" by { r -> sendCode(r.p["phone"]) },
        "/android/login/login" by { r -> login(r.p["phone"].orEmpty(), r.p["captcha"].orEmpty()) },
        "/android/user/info" by { r -> auth(r) { ok(userJson(it)) } },
        "/android/user/update" by { r -> auth(r) { updateUser(it, r.p) } },
        "/android/user/uploadAvatar" by { r -> auth(r) { uploadAvatar(it, r.file) } },
        "/android/user/balanceInfo" by { r -> auth(r) { ok(balanceJson(it)) } },
        "/android/user/sendCode" by { r -> auth(r) { newPhoneCheck(it, r.p["phone"].orEmpty()) ?: sendCode(r.p["phone"]) } },
        "/android/user/updatePhone" by { r -> auth(r) { updatePhone(it, r.p["phone"].orEmpty(), r.p["captcha"].orEmpty()) } },
        "/android/user/identification" by { r -> auth(r) { identify(it, r.p["real_name"].orEmpty().trim(), r.p["identity_card"].orEmpty()) } },
        "/android/user/cancel" by { r -> auth(r) { deleteUser(it) } },
        "/android/game/getGameTypeList" by { ok(data["game_types"]) },
        "/android/game/banner" by { ok(data["banner"].asJsonArray.map { mapOf("game_id" to it.asInt, "banner_pic" to img("banner_${it.asInt}")) }) },
        "/android/game/list" by { r -> gameList(r.p) },
        "/android/game/exclusiveZoneList" by {
            ok(games.filter { it.game_recharge_type == 3 }.map {
                mapOf("game_id" to it.game_id, "game_name" to it.game_name, "game_cover" to img("game${it.game_id}_cover"),
                    "game_first_pic" to img("game${it.game_id}_1"))
            })
        },
        "/android/game/read" by { r -> gameDetail(r) },
        "/android/game/fav" by { r -> auth(r) { toggle(it.fav, r.p, "收藏") } },
        "/android/game/play" by { r -> auth(r) { toggle(it.played, r.p, "在玩") } },
        "/android/game/myFav" by { r -> auth(r) { ok(mapOf("list" to it.fav.reversed().mapNotNull(::game).map(::gameInfo))) } },
        "/android/game/playList" by { r -> auth(r) { ok(mapOf("list" to it.played.reversed().mapNotNull(::game).map(::gameInfo))) } },
        "/android/game/hotSearch" by { ok(data["hot_search"]) },
        "/android/game/sugrec" by { r -> ok(matching(r.p["wd"]).take(8).map { it.game_name }) },
        "/android/game/search" by { r ->
            val found = matching(r.p["wd"])
            ok(page(found, r.p["page"]?.toIntOrNull() ?: 1, "list"))
        },
        "/android/game/started" by { r -> auth(r) { u ->
            val id = r.p["game_id"]?.toIntOrNull() ?: 0
            if (game(id) != null) runs[id] = (runs[id] ?: 0) + 1
            println("Game start reported by user ${u.id}: game $id")
            ok()
        } },
        "/android/games/{id}/startup-parameters" by { r -> auth(r) { startupParameters(it, r.p["id"]?.toIntOrNull() ?: 0) } },
        "/android/download/stats" by { r ->
            val g = game(r.p["game_id"]?.toIntOrNull() ?: 0)
            if (g == null) fail("游戏不存在")
            else { devices.getOrPut(g.game_id) { HashSet() }.add(r.p["device_code"].orEmpty()); ok() }
        },
        "/android/recharge/getGameCharacters" by { r -> auth(r) { roles(it, r.p["game_id"]) } },
        "/android/recharge/getRechargeList" by { r -> auth(r) {
            val g = game(r.p["game_id"]?.toIntOrNull() ?: 0)
            if (g == null || g.game_recharge_type == 0) fail("该游戏暂不支持充值") else ok(mapOf("pricelist" to data["recharge_list"]))
        } },
        "/android/recharge/gamePay" by { r -> auth(r) { gamePay(it, r.p) } },
        "/android/order/payList" by { ok(mapOf("list" to data["pay_list"])) },
        "/android/order/create" by { r -> auth(r) { createOrder(it, r.p["channel"], r.p["amount"]?.toDoubleOrNull(), "余额充值") } },
        "/android/order/orderStatus" by { r -> auth(r) { u ->
            val o = orders[r.p["no"]]
            if (o == null || o.userId != u.id) fail("订单不存在")
            else ok(mapOf("no" to o.no, "channel" to o.channel, "url" to payUrl(o.no), "status" to 1)) // 1: unpaid
        } },
        "/android/FreeClaim/checkClaim" by { r -> auth(r) {
            ok(mapOf("can_claim" to if (it.claimed == LocalDate.now()) 0 else 1,
                "available_amount" to vipOf(it.vipLevel)["day_free"].asInt, "vip_level" to it.vipLevel))
        } },
        "/android/FreeClaim/claim" by { r -> auth(r) { claim(it) } },
        "/android/vip/configs" by { ok(vip) },
        "/android/vip/cdk" by { r -> auth(r) { vipInfo(it) } },
        "/android/vip/activateVip" by { r -> auth(r) { u ->
            val level = r.p["vip_level"]?.toIntOrNull() ?: -1
            val conf = vipLevels().firstOrNull { it["level"].asInt == level && level > 0 }
            // Activation only opens an unpaid order for the level's price, like a balance top-up.
            // The user's VIP level, start and end times are left as they were, so a later
            // user/info still reports level 0.
            if (conf == null) fail("会员等级不存在")
            else createOrder(u, r.p["channel"], conf["price"].asDouble,
                "开通VIP LV$level" + if (r.p["is_renewal"] == "1") "（续费）" else "")
        } }
    )

    private infix fun String.by(f: (Req) -> Any): Pair<String, (Req) -> Any> = this to f

    // ---- plumbing ----
    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val name = path.substringAfterLast('/')
            if (path == latePath) Thread.sleep(1500)
            when {
                path.startsWith("/img/") -> sendBytes(ex, image(name), "image/png", false)
                path.startsWith("/files/") && (name == "yb_game_${latestVersion ?: app["version_name"].asString}.apk" ||
                    game(name.removePrefix("game_").removeSuffix(".apk").toIntOrNull() ?: 0) != null) -> sendBytes(ex, blob(name), "application/vnd.android.package-archive", true)
                path.startsWith("/avatar/") -> synchronized(this) { avatars[path.drop(1)] }
                    ?.let { sendBytes(ex, it, "image/jpeg", false) } ?: send(ex, 404, "text/plain", "not found".toByteArray())
                path.startsWith("/pay/") -> html(ex, synchronized(this) { orders[name] }?.let {
                    "订单 ${it.no}：${it.what}，金额 ${it.amount.toBigDecimal().stripTrailingZeros().toPlainString()} 元。<br>状态：未支付（计费替身，此处不能完成支付）。"
                } ?: "订单不存在")
                path.startsWith("/site/") -> html(ex, game(name.toIntOrNull() ?: 0)?.let { "${it.game_name} 官网：${it.game_intro}" } ?: "not found")
                else -> {
                    val m = Regex("/android/games/(\\d+)/startup-parameters").matchEntire(path)
                    val route = routes[if (m != null) "/android/games/{id}/startup-parameters" else path]
                        ?: return send(ex, 404, "application/json", """{"code":0,"msg":"not found"}""".toByteArray())
                    if (path in refused) return send(ex, 200, "application/json; charset=utf-8", gson.toJson(fail("服务繁忙，请稍后再试")).toByteArray())
                    val body = ex.requestBody.readBytes()
                    val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
                    val p = HashMap(form(ex.requestURI.rawQuery))
                    var file: ByteArray? = null
                    if (type.startsWith("multipart/")) parts(body, type).forEach { (k, v) ->
                        if (k == "image") file = v else p[k] = String(v)
                    } else p.putAll(form(String(body)))
                    if (m != null) p["id"] = m.groupValues[1]
                    val token = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer").trim()
                    val out = synchronized(this) {
                        route(Req(p, file, tokens[token]?.let { users[it] }, token.isNotEmpty() && token != "null"))
                    }
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).toByteArray())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { send(ex, 500, "text/plain", "error".toByteArray()) }
        } finally {
            ex.close()
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (ex.requestMethod == "HEAD") -1 else bytes.size.toLong())
        if (ex.requestMethod != "HEAD") ex.responseBody.write(bytes)
    }

    private fun html(ex: HttpExchange, text: String) =
        send(ex, 200, "text/html; charset=utf-8", "<html><meta charset=\"utf-8\"><body><p>$text</p></body></html>".toByteArray())

    /** Serves [bytes] whole or the asked Range of them, in 16 KiB chunks. */
    private fun sendBytes(ex: HttpExchange, bytes: ByteArray, type: String, slow: Boolean) {
        val m = Regex("bytes=(\\d+)-(\\d*)").find(ex.requestHeaders.getFirst("Range").orEmpty())
        val from = m?.groupValues?.get(1)?.toInt() ?: 0
        val to = m?.groupValues?.get(2)?.toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
        if (from > to) return send(ex, 416, "text/plain", ByteArray(0))
        ex.responseHeaders.add("Content-Type", type)
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        if (m != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
        val head = ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(if (m != null) 206 else 200, if (head) -1 else (to - from + 1).toLong())
        if (head) return
        var i = from
        while (i <= to) {
            val n = minOf(16384, to - i + 1)
            ex.responseBody.write(bytes, i, n)
            ex.responseBody.flush()
            i += n
            if (slow && chunkDelayMs > 0) Thread.sleep(chunkDelayMs)
        }
    }

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { '=' in it }.associate {
        dec(it.substringBefore('=')) to dec(it.substringAfter('='))
    }

    private fun dec(s: String) = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)

    private fun parts(body: ByteArray, type: String): Map<String, ByteArray> {
        val sep = "\r\n--${type.substringAfter("boundary=").trim('"')}".toByteArray()
        val res = HashMap<String, ByteArray>()
        var i = find(body, sep.copyOfRange(2, sep.size), 0)
        while (i >= 0) {
            val h = find(body, "\r\n\r\n".toByteArray(), i)
            val next = if (h < 0) -1 else find(body, sep, h + 4)
            if (next < 0) break
            Regex("[; ]name=\"([^\"]*)\"").find(String(body, i, h - i))?.let { res[it.groupValues[1]] = body.copyOfRange(h + 4, next) }
            i = next + 2
        }
        return res
    }

    private fun find(a: ByteArray, b: ByteArray, from: Int): Int =
        (from..a.size - b.size).firstOrNull { s -> b.indices.all { a[s + it] == b[it] } } ?: -1

    /** A 120x120 checkered PNG coloured after [name]. */
    private fun image(name: String): ByteArray = synchronized(blobs) {
        blobs.getOrPut("img:$name") {
            val c = name.hashCode() and 0xffffff or 0x404040
            val raw = ByteArrayOutputStream()
            DeflaterOutputStream(raw).use { z ->
                for (y in 0 until 120) {
                    z.write(0)
                    for (x in 0 until 120) (if ((x / 20 + y / 20) % 2 == 0) c else c xor 0x303030).let { z.write(it shr 16); z.write(it shr 8); z.write(it) }
                }
            }
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, d: ByteArray) {
                val t = type.toByteArray() + d
                out.write(ByteBuffer.allocate(4).putInt(d.size).array()); out.write(t)
                out.write(ByteBuffer.allocate(4).putInt(CRC32().apply { update(t) }.value.toInt()).array())
            }
            chunk("IHDR", ByteBuffer.allocate(13).putInt(120).putInt(120).put(8).put(2).put(0).put(0).put(0).array())
            chunk("IDAT", raw.toByteArray())
            chunk("IEND", ByteArray(0))
            out.toByteArray()
        }
    }

    /** Package bytes: the app update is over 1 MiB (the app counts a smaller file as not downloaded). */
    private fun blob(name: String): ByteArray = synchronized(blobs) {
        blobs.getOrPut(name) {
            val size = if (name.startsWith("yb_game_")) app["update_size"].asInt else data["package_size"].asInt
            // The package is filler bytes from a formula, not a ZIP archive, so it serves only to
            // exercise download progress, Range resume and the size check. Installing it on a
            // device would fail.
            ByteArray(size) { (it * 31 + name.length).toByte() }
        }
    }

    private fun ok(data: Any? = null) = mapOf("code" to 1, "msg" to "success", "data" to data)
    private fun fail(msg: String, code: Int = 0) = mapOf("code" to code, "msg" to msg)

    /** No token at all: code 0; a token the server does not know (expired, forgotten): code -1. */
    private fun auth(r: Req, f: (User) -> Any): Any =
        r.user?.let(f) ?: if (r.tokenSent) fail("登录已过期，请重新登录", -1) else fail("请先登录")

    private fun img(name: String) = "${url}img/$name.png"
    private fun payUrl(no: String) = "${url}pay/$no"
    private fun game(id: Int) = games.firstOrNull { it.game_id == id }
    private fun hitsOf(g: Game) = g.hits + (hits[g.game_id] ?: 0)
    private fun matching(wd: String?) = if (wd.isNullOrBlank()) emptyList() else games.filter { it.game_name.contains(wd.trim(), true) }
    private fun vipLevels(): List<JsonObject> = vip + vip.flatMap { v -> v["children"].asJsonArray.map { it.asJsonObject } }
    private fun vipOf(level: Int) = vipLevels().firstOrNull { it["level"].asInt == level } ?: vip[0]

    private fun page(list: List<Game>, page: Int, key: String): Map<String, Any> {
        val last = maxOf(1, (list.size + perPage - 1) / perPage)
        return mapOf("total" to list.size, "per_page" to perPage, "current_page" to page, "last_page" to last,
            key to list.drop((page - 1) * perPage).take(perPage).map(::gameInfo))
    }

    // ---- games ----
    private fun gameInfo(g: Game) = mapOf(
        "game_id" to g.game_id, "game_name" to g.game_name, "game_desc" to g.game_desc, "game_type" to g.game_type,
        "game_tag" to g.game_tag, "game_icon" to img("game${g.game_id}_icon"), "game_cover" to img("game${g.game_id}_cover"),
        "game_read" to 0, "game_top" to 0, "game_system" to g.game_system, "game_badge" to "",
        "game_gift_status" to if (g.game_gift != null) 1 else 0, "game_update_time" to g.game_update_time,
        "game_first_pass_time" to g.game_update_time, "game_score_total" to g.game_score.toString(),
        "count" to (devices[g.game_id]?.size ?: 0), "total" to users.values.count { g.game_id in it.fav },
        "sort_order" to 0, "popularity" to hitsOf(g), "is_new" to g.is_new, "game_show_date" to g.game_show_date,
        "game_show" to g.game_show
    )

    /** recharge_type 2 is the "all" tab (no filter), 1 the recommended tab (boutique servers, game_recharge_type 1). */
    private fun gameList(p: Map<String, String>): Any {
        val device = p["device_type"]?.toIntOrNull() ?: 2
        val version = p["type_version"]?.takeIf { it.isNotBlank() }
        val list = games.filter { g ->
            g.device_type == device && (version == null || g.game_type == version) &&
                (p["recharge_type"] != "1" || g.game_recharge_type == 1) &&
                (p["name"].isNullOrBlank() || g.game_name.contains(p["name"]!!, true))
        }
        return ok(page(list, p["page"]?.toIntOrNull() ?: 1, "data") + mapOf("remove_soon_data" to emptyList<Any>(), "coming_soon_data" to emptyList<Any>()))
    }

    private fun gameDetail(r: Req): Any {
        val g = game(r.p["game_id"]?.toIntOrNull() ?: 0) ?: return fail("游戏不存在")
        hits[g.game_id] = (hits[g.game_id] ?: 0) + 1
        return ok(mapOf(
            "game_id" to g.game_id, "game_name" to g.game_name, "game_desc" to g.game_desc, "game_style" to g.game_style,
            "game_type" to g.game_type, "game_tag" to g.game_tag, "game_icon" to img("game${g.game_id}_icon"),
            "game_pic" to (1..3).map { img("game${g.game_id}_$it") }, "game_open_time" to g.game_open_time,
            "game_video" to emptyList<Any>(), "game_hits" to hitsOf(g), "game_system" to g.game_system,
            "game_version" to g.game_version, "game_version_num" to g.game_version_num,
            "game_down_info" to mapOf(
                "windows_domain" to "127.0.0.1:${http.address.port}/site/${g.game_id}",
                "android_package_name" to "com.example.yb.g${g.game_id}",
                "android_package_size" to data["package_size"].asInt, "android_version_name" to g.game_version_num,
                "android_version_number" to (g.game_version_num.filter { it.isDigit() }.toIntOrNull() ?: 0),
                "android_down_url" to "${url}files/game_${g.game_id}.apk", "channel_id" to "default", "ios_down_url" to ""),
            "game_update_log" to g.game_update_log, "game_update_time" to g.game_update_time, "game_gift" to g.game_gift,
            "game_intro" to g.game_intro, "game_score" to g.game_score, "game_recharge_type" to g.game_recharge_type,
            "game_privilege" to g.game_privilege, "is_fav" to if (r.user?.fav?.contains(g.game_id) == true) 1 else 0,
            "is_new" to g.is_new,
            "stats" to mapOf("run_count" to (runs[g.game_id] ?: 0), "hits" to hitsOf(g),
                "rank" to 1 + games.count { hitsOf(it) > hitsOf(g) })
        ))
    }

    /** game/fav and game/play: is_cancel 0 adds the game to the list, 1 removes it. */
    private fun toggle(set: LinkedHashSet<Int>, p: Map<String, String>, what: String): Any {
        val id = p["game_id"]?.toIntOrNull() ?: 0
        if (game(id) == null) return fail("游戏不存在")
        return if (p["is_cancel"] == "1") {
            if (set.remove(id)) ok() else fail("该游戏不在${what}列表中")
        } else {
            set.remove(id); set.add(id); ok()
        }
    }

    private fun startupParameters(u: User, id: Int): Any {
        val g = game(id) ?: return fail("游戏不存在")
        if (g.game_version_num.isEmpty()) return fail("当前游戏暂不支持启动")
        // The token here is userHash, which depends only on the user id. It is the same value
        // user/info returns as user_id_hash and is never checked when a game starts, so only ts
        // changes between calls.
        return ok(mapOf("parameters" to linkedMapOf(
            "game_id" to g.game_id.toString(), "version" to g.game_version_num, "user_id" to u.id.toString(),
            "token" to userHash(u), "server" to url.removeSuffix("/"), "ts" to (System.currentTimeMillis() / 1000).toString())))
    }

    // ---- account ----
    private fun validPhone(phone: String?) = phone != null && Regex("1\\d{10}").matches(phone)

    private fun sendCode(phone: String?): Any {
        if (!validPhone(phone)) return fail("手机号格式不正确")
        val code = "%06d".format(smsCode())
        codes[phone!!] = code
        lastCodes[phone] = code
        println("SMS code for $phone: $code")
        return ok()
    }

    private fun checkCode(phone: String, captcha: String): Any? = when (codes[phone]) {
        null -> fail("请先获取验证码")
        captcha -> { codes.remove(phone); null }
        else -> fail("验证码错误")
    }

    private fun login(phone: String, captcha: String): Any {
        if (!validPhone(phone)) return fail("手机号格式不正确")
        checkCode(phone, captcha)?.let { return it }
        var first = 0
        val u = users.values.firstOrNull { it.phone == phone }
            ?: User(nextUserId++, phone).also { users[it.id] = it; first = 1 }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = u.id
        return ok(mapOf("token" to token, "first_login" to first, "user_id" to u.id))
    }

    private fun userHash(u: User) = UUID.nameUUIDFromBytes("user-${u.id}".toByteArray()).toString().replace("-", "")

    private fun userJson(u: User) = mapOf(
        "user_id" to u.id, "user_id_hash" to userHash(u), "user_name" to u.name, "user_desc" to u.desc,
        "user_sex" to u.sex, "user_birthday" to u.birthday, "user_avatar" to if (u.avatarPath.isEmpty()) "" else url + u.avatarPath,
        "avatar_path" to u.avatarPath, "user_phone" to u.phone, "user_integral" to 0, "user_level" to 1,
        "user_now_exp" to 0, "user_upgrade_exp" to 100, "user_fans" to 0, "user_follow" to 0, "user_video_like" to 0,
        "user_real_name_verify" to (u.realName != null), "user_vip_level" to u.vipLevel,
        "user_vip_start_time" to u.vipStart, "user_vip_end_time" to u.vipEnd, "user_real_name" to u.realName,
        "user_identity_card" to u.idCard, "user_vip_name" to vipOf(u.vipLevel)["name"].asString,
        "user_free_balance" to u.free.toString(), "today_available_free_balance" to todayFree(u).toString()
    )

    private fun todayFree(u: User) = if (u.claimed == LocalDate.now()) 0 else vipOf(u.vipLevel)["day_free"].asInt

    private fun balanceJson(u: User): Map<String, Any> {
        val now = System.currentTimeMillis() / 1000
        return mapOf(
            "user_id" to u.id, "user_integral" to 0, "user_level" to 1, "user_now_exp" to 0, "user_upgrade_exp" to 100,
            "user_vip_name" to vipOf(u.vipLevel)["name"].asString, "user_vip_level" to u.vipLevel,
            "user_vip_start_time" to u.vipStart, "user_vip_end_time" to u.vipEnd,
            "user_recharge_balance" to u.recharge, "user_free_balance" to u.free,
            "today_available_free_balance" to todayFree(u),
            "year_vip_expired_days" to if (u.vipLevel >= 3 && u.vipEnd < now) ((now - u.vipEnd) / 86400 + 1).toInt() else 0,
            "year_vip_price" to vip.first { it["level"].asInt == 3 }["price"].asInt, "user_vip_real_level" to u.vipLevel
        )
    }

    private fun updateUser(u: User, p: Map<String, String>): Any {
        val name = p["user_name"].orEmpty().trim()
        val sex = p["user_sex"]?.toIntOrNull() ?: 0
        val avatar = p["avatar_path"].orEmpty()
        if (name.isEmpty() || name.length > 16) return fail("昵称需为1-16个字符")
        if (sex !in 0..2) return fail("性别参数错误")
        if (avatar.isNotEmpty() && avatar !in avatars) return fail("头像不存在，请重新上传")
        u.name = name; u.desc = p["user_desc"].orEmpty(); u.sex = sex
        u.birthday = p["user_birthday"]?.takeIf { it.isNotEmpty() }; u.avatarPath = avatar
        return ok()
    }

    private fun uploadAvatar(u: User, file: ByteArray?): Any {
        if (file == null || file.isEmpty()) return fail("请选择图片")
        val path = "avatar/u${u.id}_${avatars.size + 1}.jpg"
        avatars[path] = file
        return ok(mapOf("avatar_path" to path, "avatar_url" to url + path))
    }

    private fun newPhoneCheck(u: User, phone: String): Any? = when {
        phone == u.phone -> fail("新手机号不能与当前手机号相同")
        users.values.any { it.phone == phone } -> fail("该手机号已被其他账号使用")
        else -> null
    }

    private fun updatePhone(u: User, phone: String, captcha: String): Any {
        if (!validPhone(phone)) return fail("手机号格式不正确")
        newPhoneCheck(u, phone)?.let { return it }
        checkCode(phone, captcha)?.let { return it }
        u.phone = phone
        return ok()
    }

    private fun identify(u: User, name: String, card: String): Any = when {
        u.realName != null -> fail("您已完成实名认证")
        name.length !in 2..20 -> fail("请输入真实姓名")
        // Only the shape of the input is checked: any name of 2 to 20 characters and any 17 digits
        // followed by a digit or X are accepted and stored. Nothing checks the name and number
        // against each other.
        !Regex("\\d{17}[\\dXx]").matches(card) -> fail("身份证号码格式不正确")
        else -> { u.realName = name; u.idCard = card; ok() }
    }

    private fun deleteUser(u: User): Any {
        users.remove(u.id)
        tokens.values.removeAll { it == u.id }
        return ok()
    }

    // ---- balance, recharge, orders (billing stand-in: nothing is ever paid) ----
    private fun roles(u: User, gameId: String?): Any {
        val g = game(gameId?.toIntOrNull() ?: 0) ?: return fail("游戏不存在")
        val list = u.roles.getOrPut(g.game_id) {
            data["servers"].asJsonArray.mapIndexed { i, s ->
                val server = s.asJsonObject
                // The roles are invented on the first call for a game, one per entry of servers in
                // data.json, with a random level from 1 to 99. They are then kept in u.roles, so
                // later calls and gamePay see the same list, still named after the user's name at
                // that first call.
                mapOf("serverId" to server["id"].asInt, "roleId" to u.id * 100 + i + 1, "roleName" to "${u.name}${i + 1}号",
                    "lev" to Random.nextInt(1, 100), "jobName" to data["jobs"].asJsonArray[i % data["jobs"].asJsonArray.size()].asString,
                    "areaName" to server["area"].asString, "serverName" to server["name"].asString)
            }
        }
        return ok(mapOf("gameVersion" to g.game_version_num, "roleList" to list))
    }

    private fun gamePay(u: User, p: Map<String, String>): Any {
        val g = game(p["game_id"]?.toIntOrNull() ?: 0) ?: return fail("游戏不存在")
        val role = u.roles[g.game_id]?.firstOrNull {
            it["roleId"].toString() == p["player_id"] && it["serverId"].toString() == p["server_id"]
        } ?: return fail("角色不存在")
        val tier = (data["recharge_list"] as JsonArray).map { it.asJsonObject }
            .firstOrNull { it["id"].asString == p["recharge_id"] } ?: return fail("充值档位不存在")
        val money = tier["money"].asInt
        if (u.free + u.recharge < money) return fail("余额不足，请先充值")
        // Free balance is spent before recharge balance. For example, free 10 and a tier of 6
        // leave free 4 and recharge unchanged. Since recharge stays 0 here, any tier above the
        // claimed free balance is refused as insufficient.
        val fromFree = minOf(u.free, money)
        u.free -= fromFree; u.recharge -= money - fromFree
        println("Game recharge: user ${u.id}, ${g.game_name}, role ${role["roleName"]}, $money")
        return mapOf("code" to 1, "msg" to "充值成功")
    }

    private fun createOrder(u: User, channel: String?, amount: Double?, what: String): Any {
        val ch = channel?.toIntOrNull()
        if (ch !in setOf(1, 2, 4, 5)) return fail("不支持的支付方式")
        if (amount == null || amount <= 0) return fail("请输入正确的金额")
        val no = "YB" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + "%04d".format(nextOrder++)
        orders[no] = Order(no, u.id, ch!!, amount, what)
        return ok(mapOf("no" to no, "channel" to ch, "url" to payUrl(no)))
    }

    private fun claim(u: User): Any {
        if (u.claimed == LocalDate.now()) return fail("今日已领取，请明天再来", 500)
        val amount = vipOf(u.vipLevel)["day_free"].asInt
        u.free += amount
        u.claimed = LocalDate.now()
        return ok(mapOf("amount" to amount, "balance" to u.free))
    }

    private fun vipInfo(u: User): Any {
        val conf = vipOf(u.vipLevel)
        return ok(mapOf(
            "config" to mapOf("level" to u.vipLevel, "name" to conf["name"].asString, "activation_level" to 3,
                "activation_coins" to vipOf(3)["price"].asInt,
                "privilege" to listOf(mapOf("name" to conf["name"].asString, "description" to conf["effect"].asString))),
            "cdk_code" to if (u.vipLevel > 0) "VIP-${u.id}-${u.vipLevel}" else "",
            "vip_info" to mapOf("user_vip_end_time" to if (u.vipEnd > 0) SimpleDateFormat("yyyy-MM-dd").format(Date(u.vipEnd * 1000)) else "")
        ))
    }

    private fun updateCheck(): Any {
        val version = latestVersion ?: app["version_name"].asString
        return ok(mapOf("version_name" to version, "update_url" to "${url}files/yb_game_$version.apk",
            "update_msg" to app["update_msg"].asString, "update_type" to if (forceUpdate) 1 else app["update_type"].asInt))
    }
}

fun main(args: Array<String>) {
    val server = ApiServer(args.getOrNull(0)?.toInt() ?: 8088).start()
    println(server.url)
    Thread.currentThread().join()
}
