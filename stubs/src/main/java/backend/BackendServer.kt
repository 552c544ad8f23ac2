// Stands in for the app's REST backend, which can't be had here: a loopback HTTP server over the in-memory Store.
package backend

import com.google.gson.JsonParseException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DateTimeException
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(port: Int, seedPath: String) {
    private val seed = gson.fromJson(File(seedPath).readText(), State::class.java)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    val port: Int = server.address.port
    val url = "http://127.0.0.1:${this.port}/"
    private val store = Store(seed, "http://127.0.0.1:${this.port}")

    private class Route(val method: String, pattern: String, val handler: (Req) -> Any) {
        val regex = Regex(pattern.split("*").joinToString("([^/]+)") { Regex.escape(it) })
    }

    private val routes = listOf(
        Route("GET", "/api/v1/profile", store::getProfile),
        Route("GET", "/api/v1/profile.json", store::getProfile),
        Route("POST", "/api/v1/profiles/*/rename", store::rename),
        Route("POST", "/api/v1/profiles/*/push_token", store::pushToken),
        Route("PUT", "/api/v1/profiles/*", store::updateProfile),
        Route("PUT", "/api/v1/terms") { store.terms() },
        Route("GET", "/api/v1/profiles/*/submissions", store::submissions),
        Route("POST", "/api/v1/comm_verification/start", store::startVerification),
        Route("POST", "/api/v1/comm_verification/verify", store::verify),
        Route("POST", "/api/v1/comm_verification/check", store::checkComm),
        Route("POST", "/api/v1/profiles/*/link", store::link),
        Route("POST", "/api/v1/profiles/*/employer_match", store::employerMatch),
        Route("POST", "/api/v1/profiles/*/employer_search", store::employerSearch),
        Route("GET", "/api/v1/profiles/*/badges", store::badges),
        Route("GET", "/api/v1/employers/*/screening_config", store::screeningConfig),
        Route("POST", "/api/v1/screenings", store::screen),
        Route("POST", "/api/v1/locations/*/entered") { store.locationEvent(it, "entered") },
        Route("POST", "/api/v1/locations/*/exited") { store.locationEvent(it, "exited") },
        Route("GET", "/api/v1/announcements", store::announcements),
        Route("GET", "/api/v1/announcements/*", store::announcement),
        Route("POST", "/api/v1/cases/*", store::createCase),
        Route("GET", "/api/v1/cases", store::cases),
        Route("GET", "/api/v1/cases/*/*", store::getCase),
        Route("POST", "/api/v1/cases/*/*/attach", store::attachDocument),
        Route("PUT", "/api/v1/cases/*/instructions/*", store::updateInstruction),
        Route("GET", "/api/v1/chat_messages", store::chat),
        Route("POST", "/api/v1/chat_messages", store::sendChat),
        Route("POST", "/api/v1/questions", store::askQuestion),
        Route("GET", "/api/v1/profiles/*/questions", store::questions),
        Route("GET", "/api/v1/questions/*", store::getQuestion),
        Route("POST", "/api/v1/pulses/*", store::pulse),
        Route("POST", "/api/v1/reservations", store::reserve),
        Route("GET", "/api/v1/profiles/*/reservations", store::reservations),
        Route("GET", "/api/v1/profiles/*/reservations/occupancy", store::occupancy),
        Route("GET", "/api/v1/profiles/*/locations", store::locations),
        Route("GET", "/api/v1/profiles/*/groups", store::groups),
        Route("GET", "/api/v1/organizations/*/work_statuses", store::workStatuses),
        Route("GET", "/api/v1/organizations/*/work_intents", store::orgWorkIntents),
        Route("GET", "/api/v1/work_intents", store::personWorkIntents),
        Route("POST", "/api/v1/work_intents", store::createWorkIntents),
        Route("GET", "/api/v1/profiles/*/vaccines", store::vaccines),
        Route("POST", "/api/v1/vaccinations/*", store::vaccinate),
        Route("POST", "/api/v1/vaccinations/*/opt_out", store::optOut),
        Route("POST", "/api/v2/test_results", store::testResult),
        Route("GET", "/files/*", store::file),
        Route("GET", "/static/*") { staticFile(it.p(0)) },
    )

    init {
        server.executor = executor
        server.createContext("/", this::handle)
        server.start()
    }

    /** Codes older than this answer 408 on verify. */
    var codeTtlMillis: Long
        get() = store.codeTtlMillis
        set(value) {
            store.codeTtlMillis = value
        }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** The last verification code issued for [comm] (phone or e-mail, as typed or normalized), or null. */
    fun lastCode(comm: String): String? = synchronized(store) { store.lastCode(comm) }

    /** Moves every pending vaccination, opt-out and test-result submission to [status]; returns how many. */
    fun approveSubmissions(status: String = "approved"): Int = synchronized(store) {
        store.state.submissions.filter { it.status == "pending" }.onEach { it.status = status }.size
    }

    /** Adds an HR-side message to a "Case" or "Question" thread; returns its uid. */
    fun reply(messageableType: String, messageableUid: String, contents: String, author: String = "HR"): String =
        synchronized(store) { store.post(messageableType, messageableUid, null, author, contents).uid }

    fun setQuestionStatus(questionUid: String, status: String) = synchronized(store) {
        store.state.questions.first { it.publicUid == questionUid }.status = status
    }

    /** Everything the server holds, as JSON (uploaded file bytes left out). */
    fun snapshot(): String = synchronized(store) { gson.toJson(store.state) }

    private fun handle(exchange: HttpExchange) {
        var status = 200
        var type = "application/json; charset=utf-8"
        val bytes = try {
            val method = exchange.requestMethod
            val path = exchange.requestURI.rawPath
            val (route, match) = routes.firstNotNullOfOrNull { r ->
                r.regex.matchEntire(path)?.takeIf { r.method == method }?.let { r to it }
            } ?: throw ApiError(404, "No route for $method $path")
            val req = Req(
                match.groupValues.drop(1).map(::decode),
                query(exchange.requestURI.rawQuery),
                exchange.requestHeaders,
                exchange.requestBody.readBytes(),
            )
            when (val result = synchronized(store) { route.handler(req) }) {
                is Raw -> result.bytes.also { type = result.type }
                else -> gson.toJson(result).toByteArray()
            }
        } catch (e: Exception) {
            status = when (e) {
                is ApiError -> e.status
                is JsonParseException, is IllegalStateException, is IllegalArgumentException, is DateTimeException -> 400
                else -> 500
            }
            if (status == 500) e.printStackTrace()
            gson.toJson(mapOf("message" to (e.message ?: e.toString()))).toByteArray()
        }
        println("${exchange.requestMethod} ${exchange.requestURI} -> $status")
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun decode(text: String) = URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)

    private fun query(raw: String?): Map<String, List<String>> = raw.orEmpty().split('&').filter(String::isNotEmpty)
        .groupBy({ decodeQuery(it.substringBefore('=')) }, { decodeQuery(it.substringAfter('=', "")) })

    private fun decodeQuery(text: String) = URLDecoder.decode(text, Charsets.UTF_8)

    private fun staticFile(name: String): Raw = if (name.endsWith(".png")) {
        Raw("image/png", Base64.getDecoder().decode(PIXEL))
    } else {
        Raw("image/svg+xml", SVG.toByteArray())
    }

    companion object {
        private const val PIXEL = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
        private const val SVG =
            "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"><circle cx=\"12\" cy=\"12\" r=\"10\"/></svg>"

        /** Starts a server on 127.0.0.1:[port] (0 picks a free port) with the data of [seedPath]. */
        @JvmStatic
        fun start(port: Int, seedPath: String): BackendServer = BackendServer(port, seedPath)

        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("backend.port", "8080").toInt()
            val server = start(port, System.getProperty("backend.seed", "stubs/backend/seed.json"))
            System.getProperty("backend.codeTtl")?.let { server.codeTtlMillis = it.toLong() * 1000 }
            println("backend listening on ${server.url}")
        }
    }
}
