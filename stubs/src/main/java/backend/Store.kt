// Stands in for the app's REST backend, which can't be had here: what each endpoint does with the data it holds.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate

internal class ApiError(val status: Int, message: String) : RuntimeException(message)

internal class Part(val name: String?, val filename: String?, val contentType: String?, val bytes: ByteArray)

internal class Raw(val type: String, val bytes: ByteArray)

internal class Req(
    val params: List<String>,
    val query: Map<String, List<String>>,
    private val headers: Headers,
    private val body: ByteArray,
) {
    fun p(index: Int) = params[index]

    fun q(name: String): String? = query[name]?.firstOrNull()

    fun need(name: String): String = q(name)?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "Missing $name")

    // A List in a @QueryMap arrives as one "[a, b]" string; repeated parameters work too.
    fun list(name: String): List<String> = query[name].orEmpty()
        .flatMap { if (it.startsWith("[") && it.endsWith("]")) it.drop(1).dropLast(1).split(",") else listOf(it) }
        .map(String::trim).filter(String::isNotEmpty)

    fun header(name: String): String? = headers.getFirst(name)

    fun json(): JsonObject =
        if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject

    fun parts(): List<Part> {
        val type = header("Content-Type").orEmpty()
        if (!type.startsWith("multipart/", true)) return listOf()
        val boundary = type.substringAfter("boundary=").substringBefore(';').trim('"')
        return String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).mapNotNull { chunk ->
            val split = chunk.indexOf("\r\n\r\n")
            if (chunk.startsWith("--") || split < 0) return@mapNotNull null
            val head = String(chunk.substring(0, split).toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8).lines()
            val disposition = head.firstOrNull { it.startsWith("content-disposition", true) }.orEmpty()
            fun attr(key: String) = Regex(";\\s*$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val content = chunk.substring(split + 4).removeSuffix("\r\n")
            val partType = head.firstOrNull { it.startsWith("content-type", true) }?.substringAfter(':')?.trim()
            Part(attr("name"), attr("filename"), partType, content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}

internal class Store(val state: State, val base: String) {
    var codeTtlMillis = 10 * 60 * 1000L
    private val random = SecureRandom()

    init {
        state.announcements.forEach { a -> a.organizationName = orgOrNull(a.organizationUid)?.name }
        state.workIntents.forEach { it.date = seedDay(it.date) }
        state.reservations.forEach { it.reservedFor = seedDay(it.reservedFor) }
        state.cases.forEach { c ->
            c.currentInstructions?.let { i -> i.dueDate = i.dueDate?.let { iso(instant(seedDay(it))!!) } }
            c.messageCount = state.messages.count { it.messageableUid == c.publicUid }
        }
        state.questions.forEach { q -> q.messageCount = state.messages.count { it.messageableUid == q.publicUid } }
    }

    // Lookups

    private fun orgOrNull(uid: String?) = state.organizations.firstOrNull { it.uid == uid }

    private fun org(uid: String?) = orgOrNull(uid) ?: throw ApiError(404, "No organization $uid")

    private fun person(uid: String?) = state.persons.firstOrNull { it.uid == uid } ?: throw ApiError(404, "No person $uid")

    private fun profile(uid: String?) = state.profiles.firstOrNull { it.uid == uid } ?: throw ApiError(404, "No profile $uid")

    private fun caller(req: Req) = profile(req.header("ProfileUID") ?: throw ApiError(400, "Missing ProfileUID header"))

    private fun personsOf(profile: ProfileRec) = profile.persons.mapNotNull { u -> state.persons.firstOrNull { it.uid == u } }

    private fun orgsOf(profile: ProfileRec) = personsOf(profile).map { it.organizationUid }.distinct().mapNotNull(::orgOrNull)

    private fun case(uid: String?) = state.cases.firstOrNull { it.publicUid == uid } ?: throw ApiError(404, "No case $uid")

    private fun question(uid: String?) =
        state.questions.firstOrNull { it.publicUid == uid } ?: throw ApiError(404, "No question $uid")

    // Profile and device

    fun getProfile(req: Req): Any {
        val deviceId = req.need("device_id")
        val profile = state.profiles.firstOrNull { it.deviceId == deviceId }
            ?: ProfileRec(uid("profile"), deviceId, createdAt = iso()).also {
                state.profiles += it
                println("new profile ${it.uid} for device $deviceId")
            }
        req.query.forEach { (key, values) -> if (key != "device_id") profile.device[key] = values.first() }
        profile.updatedAt = iso()
        return profileJson(profile)
    }

    private fun profileJson(profile: ProfileRec): Any {
        val persons = personsOf(profile).map { it.uid }
        return linkedMapOf(
            "uid" to profile.uid,
            "last_screened_at" to profile.lastScreenedAt,
            "created_at" to profile.createdAt,
            "updated_at" to profile.updatedAt,
            "observable_locations" to orgsOf(profile).flatMap { o ->
                o.locations.filter { it.latitude != null && it.longitude != null }.map { locationJson(o, it) }
            },
            "linked" to personsOf(profile).map(::employerJson),
            "case_count" to state.cases.count { it.personUid in persons },
            "open_questions_count" to state.questions.count { it.personUid in persons && it.status == "open" },
            "reservations_count" to state.reservations.count { it.personUid in persons && it.active },
        )
    }

    private fun employerJson(person: Person): Any {
        val o = org(person.organizationUid)
        return linkedMapOf<String, Any?>(
            "organization_name" to o.name,
            "organization_uid" to o.uid,
            "type" to person.type,
            "uid" to person.uid,
            "person_name" to person.fullName,
        ).apply {
            FLAGS.forEach { put(it, o.on(it)) }
            put("reporting_reasons", o.reportingReasons)
            put("open_case_count", state.cases.count { it.personUid == person.uid && it.caseStatus in OPEN_CASE })
            put("logo_dark_url", o.logoDarkUrl)
            put("logo_dark_updated_at", o.logoDarkUpdatedAt)
            put("logo_light_url", o.logoLightUrl)
            put("logo_day_updated_at", o.logoDayUpdatedAt)
        }
    }

    private fun locationJson(o: Org, place: Place) = linkedMapOf(
        "uid" to place.uid,
        "organization_uid" to o.uid,
        "organization_name" to o.name,
        "name" to place.name,
        "primary" to place.primary,
        "latitude" to place.latitude,
        "longitude" to place.longitude,
        "radius" to place.radius,
    )

    fun rename(req: Req): Any {
        val profile = profile(req.p(0))
        profile.deviceId = req.json().str("new_device_id") ?: throw ApiError(400, "Missing new_device_id")
        return mapOf("uid" to profile.uid, "device_id" to profile.deviceId)
    }

    fun pushToken(req: Req): Any {
        val profile = profile(req.p(0))
        profile.fcmToken = req.json().str("fcm_token").orEmpty()
        return mapOf("uid" to profile.uid, "fcm_token" to profile.fcmToken)
    }

    fun updateProfile(req: Req): Any {
        profile(req.p(0)).info = req.json()
        return terms()
    }

    fun terms(): Any = mapOf("terms_updated_at" to TERMS_UPDATED_AT)

    fun submissions(req: Req): Any {
        val persons = profile(req.p(0)).persons
        return state.submissions.filter { it.personUid in persons }
    }

    // Verification and linking

    fun startVerification(req: Req): Any {
        val profile = profile(req.need("profile_id"))
        val type = req.need("comm_type")
        val comm = req.need("comm")
        if (type != "sms" && type != "email") throw ApiError(400, "Unknown comm_type $type")
        val code = "%06d".format(random.nextInt(1_000_000))
        state.verifications += Verification(profile.uid, type, comm, code, Instant.now().toEpochMilli() + codeTtlMillis)
        println("verification code for $comm: $code")
        return mapOf("message" to "A code was sent to $comm")
    }

    fun verify(req: Req): Any {
        val profile = profile(req.need("profile_id"))
        val pending = state.verifications.lastOrNull { it.profileUid == profile.uid && !it.used }
            ?: throw ApiError(404, "There is no verification to check. Please request a new code")
        if (Instant.now().toEpochMilli() >= pending.expiresAt) {
            pending.used = true
            throw ApiError(408, "This code has expired. Please request a new one")
        }
        if (pending.code != req.need("code").trim()) throw ApiError(403, "That code is incorrect")
        pending.used = true
        profile.verified += norm(pending.comm)
        return mapOf("verified" to true, "comm" to pending.comm)
    }

    fun checkComm(req: Req): Any {
        val profile = profile(req.need("profile_id"))
        if (norm(req.need("comm")) !in profile.verified) throw ApiError(401, "This contact has not been verified")
        return mapOf("verified" to true)
    }

    fun lastCode(comm: String): String? = state.verifications.lastOrNull { norm(it.comm) == norm(comm) }?.code

    fun link(req: Req): Any {
        val profile = profile(req.p(0))
        val body = req.json()
        val phone = body.str("cell_phone")
        val entry = phone ?: body.str("email")
            ?: body.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString
            ?: throw ApiError(400, "Missing email or cell_phone")
        val key = norm(entry)
        if (key !in profile.verified) throw ApiError(401, "$entry has not been verified")
        val found = state.persons.filter {
            if (phone != null) norm(it.cellPhone) == key else norm(it.email) == key || norm(it.employeeId) == key
        }
        return attach(profile, found)
    }

    private fun attach(profile: ProfileRec, found: List<Person>): Any {
        found.forEach { if (it.uid !in profile.persons) profile.persons += it.uid }
        println("profile ${profile.uid} linked to ${found.map { it.uid }}")
        return mapOf("linked" to found.map(::employerJson))
    }

    fun employerMatch(req: Req): Any {
        val body = req.json()
        val found = state.persons.filter {
            it.organizationUid == body.str("employer_uid") && norm(it.employeeId) == norm(body.str("employee_id")) &&
                (it.password == null || it.password == body.str("password"))
        }
        return attach(profile(req.p(0)), found)
    }

    fun employerSearch(req: Req): Any {
        val id = norm(req.json().str("employee_id"))
        return mapOf("matches" to state.persons.filter { norm(it.employeeId) == id }.map {
            mapOf(
                "first_name" to it.firstName,
                "address" to org(it.organizationUid).name,
                "employer_uid" to it.organizationUid,
                "authentication" to if (it.password == null) "none" else "password",
            )
        })
    }

    // Badges and screening

    fun badges(req: Req): Any = mapOf("badges" to personsOf(profile(req.p(0))).map(::badge))

    private fun badge(person: Person): Any {
        val o = org(person.organizationUid)
        val now = Instant.now()
        val screening = state.screenings.lastOrNull { it.personUid == person.uid }
        val validTo = instant(screening?.validTo)
        val status = when {
            screening == null || validTo == null || validTo.isBefore(now) -> "expired"
            screening.result == "pass" -> "pass"
            else -> "fail"
        }
        val certifications =
            mutableListOf(cert("screening", "Health screening", status, screening?.screenedAt, screening?.validTo))
        state.submissions.filter { it.personUid == person.uid && it.status == "approved" }.forEach { s ->
            when (s.kind) {
                "test_result" -> certifications += cert(
                    "test_result", s.title, if (s.params["result"] == "fail") "fail" else "pass",
                    s.params["taken"]?.let { iso(instant(it)!!) },
                    s.params["taken"]?.let { iso(instant(it)!!.plus(Duration.ofDays(7))) },
                )
                "vaccination" -> {
                    val doses = variant(o, s.params["vaccine_uid"], s.params["variant_uid"])?.get("doses")?.asInt ?: 1
                    val received = s.params["received_doses"]?.toIntOrNull() ?: doses
                    certifications += cert(
                        "vaccination", s.title, "pass", s.params["date_of_dose"]?.let { iso(instant(it)!!) }, null,
                        mapOf("doses" to doses, "received" to received),
                    )
                }
            }
        }
        val nextUpdate = listOfNotNull(now.plus(Duration.ofHours(1)), validTo?.takeIf { it.isAfter(now) }).min()
        return linkedMapOf(
            "id" to (state.persons.indexOf(person) + 1).toLong(),
            "compliance_instructions" to null,
            "reservations" to state.reservations
                .filter { it.personUid == person.uid && it.active && it.reservedFor >= today() }
                .sortedBy { it.reservedFor }
                .map { mapOf("physical_location_name" to it.physicalLocationName, "reserved_for" to it.reservedFor) },
            "screening_instructions" to if (status == "fail") instruction(o, screening!!.result) else null,
            "organization_uid" to o.uid,
            "person_type" to person.type,
            "person_uid" to person.uid,
            "organization_name" to o.name,
            "title" to person.fullName,
            "badge_status" to status,
            "certifications" to certifications,
            "next_update" to iso(nextUpdate),
            "qr_code_url" to (screening?.qrCodeValue ?: "badge:${person.uid}"),
            "badge_color" to when (status) {
                "pass" -> "green"
                "fail" -> "red"
                else -> "yellow"
            },
        )
    }

    private fun cert(type: String, title: String, status: String, from: String?, to: String?, metadata: Any? = null) =
        linkedMapOf(
            "metadata" to metadata,
            "valid_to" to to,
            "valid_from" to from,
            "type" to type,
            "title" to title,
            "status" to status,
        )

    private fun instruction(o: Org, result: String): Any {
        val config = o.screening.instructions.map { it.asJsonObject }.firstOrNull { it.str("result") == result }
        return linkedMapOf(
            "result" to if (result in RESULT_TYPES) result else "instruction",
            "sub-title" to (config?.str("sub-title") ?: ""),
            "title" to (config?.str("title") ?: "Not cleared to go on site"),
            "content" to (config?.str("content") ?: "Please contact ${o.name} before coming on site."),
        )
    }

    fun screeningConfig(req: Req): Any {
        val o = org(req.p(0))
        return linkedMapOf(
            "employer" to mapOf("uid" to o.uid, "name" to o.name),
            "lang" to (req.q("lang") ?: "en_US"),
            "instructions" to o.screening.instructions,
            "questions" to o.screening.questions,
        )
    }

    fun screen(req: Req): Any {
        val body = req.json()
        val person = person(body.str("uid"))
        val o = org(body.str("organization_uid") ?: person.organizationUid)
        val result = body.str("result")?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "Missing result")
        val screenedAt = instant(body.str("screened_at")) ?: Instant.now()
        val code = uid("screening")
        val record = ScreeningRec(
            code, person.uid, o.uid, body.str("profile_uid"), result, iso(screenedAt),
            iso(Instant.now().plus(Duration.ofHours(o.screening.validityHours))), "SCREENING:$code", body.get("answers"),
        )
        state.screenings += record
        state.profiles.filter { it.uid == record.profileUid || person.uid in it.persons }
            .forEach { it.lastScreenedAt = record.screenedAt }
        return mapOf("uid" to code, "valid_to" to record.validTo, "qr_code_value" to record.qrCodeValue)
    }

    fun locationEvent(req: Req, event: String): Any {
        val place = state.organizations.flatMap { it.locations }.firstOrNull { it.uid == req.p(0) }
            ?: throw ApiError(404, "No location ${req.p(0)}")
        state.locationEvents += LocationEvent(place.uid, req.need("uid"), req.q("type").orEmpty(), req.q("method"), event, iso())
        return mapOf<String, Any>()
    }

    // Announcements

    private fun announcementsFor(req: Req): List<Announcement> {
        val orgs = orgsOf(caller(req)).map { it.uid }
        val now = Instant.now()
        return state.announcements.filter {
            it.organizationUid in orgs && instant(it.deliveryDatetime)?.isAfter(now) != true
        }
    }

    fun announcements(req: Req): Any = announcementsFor(req)

    fun announcement(req: Req): Any =
        announcementsFor(req).firstOrNull { it.publicUid == req.p(0) } ?: throw ApiError(404, "No announcement ${req.p(0)}")

    // Cases

    fun createCase(req: Req): Any {
        val person = person(req.p(0))
        val report = req.json().getAsJsonObject("case") ?: throw ApiError(400, "Missing case")
        val now = iso()
        val case = CaseRec(
            uid("case"), org(person.organizationUid).name, person.organizationUid, person.uid, person.type,
            createdAt = now, updatedAt = now, onsite = report.str("onsite"), reason = report.str("reason"),
            details = report.str("details"),
        )
        state.cases += case
        return mapOf("case" to case)
    }

    fun cases(req: Req): Any {
        val persons = caller(req).persons
        val cases = state.cases.filter { it.personUid in persons }
        return mapOf("case_count" to cases.size, "cases" to cases)
    }

    private fun callerCase(req: Req, uid: String): CaseRec =
        case(uid).takeIf { it.personUid in caller(req).persons } ?: throw ApiError(404, "No case $uid")

    fun getCase(req: Req): Any = mapOf("case" to callerCase(req, req.p(1)))

    fun attachDocument(req: Req): Any {
        val case = callerCase(req, req.p(1))
        val part = req.parts().firstOrNull { it.name == "file" } ?: throw ApiError(400, "Missing file part")
        val file = storeFile(part)
        case.documents += Doc(file.uid, file.name, "$base/files/${file.uid}", iso(), file.contentType)
        case.updatedAt = iso()
        return mapOf("case" to case)
    }

    fun updateInstruction(req: Req): Any {
        val instruction = callerCase(req, req.p(0)).currentInstructions?.takeIf { it.publicUid == req.p(1) }
            ?: throw ApiError(404, "No instruction ${req.p(1)}")
        val body = req.json()
        body.str("seen_at")?.takeIf { it.isNotEmpty() }?.let { instruction.seenAt = it }
        body.str("completed_at")?.takeIf { it.isNotEmpty() }?.let { instruction.completedAt = it }
        return instruction
    }

    private fun storeFile(part: Part): FileRec {
        val file = FileRec(uid("file"), part.filename ?: "file", part.contentType ?: "application/octet-stream", part.bytes)
        state.files[file.uid] = file
        return file
    }

    fun file(req: Req): Any {
        val file = state.files[req.p(0)] ?: throw ApiError(404, "No file ${req.p(0)}")
        return Raw(file.contentType, file.bytes)
    }

    // Chat

    fun chat(req: Req): Any {
        val profile = caller(req)
        val type = req.need("messageable_type")
        val threadUid = req.need("messageable_uid")
        val thread = state.messages.filter { it.messageableType.equals(type, true) && it.messageableUid == threadUid }
        val page = (req.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val end = thread.size - (page - 1) * PAGE_SIZE
        val start = (end - PAGE_SIZE).coerceAtLeast(0)
        val more = if (start > 0) "page=${page + 1}" else null
        return mapOf(
            "links" to linkedMapOf("base" to "/api/v1/chat_messages", "prev" to more, "next" to more),
            "data" to if (end <= 0) listOf() else thread.subList(start, end).map { messageJson(it, profile) },
        )
    }

    private fun messageJson(message: Message, profile: ProfileRec?) = linkedMapOf(
        "uid" to message.uid,
        "created_at" to message.createdAt,
        "read_at" to message.readAt,
        "contents" to message.contents,
        "author" to mapOf("name" to message.authorName),
        "is_mine" to (message.authorPersonUid != null && profile != null && message.authorPersonUid in profile.persons),
    )

    fun sendChat(req: Req): Any {
        val profile = caller(req)
        val body = req.json()
        val person = person(body.str("person_uid"))
        val type = body.str("messageable_type").orEmpty()
        val message = post(type, body.str("messageable_uid"), person.uid, person.fullName, body.str("contents").orEmpty())
        return messageJson(message, profile)
    }

    fun post(type: String, threadUid: String?, authorUid: String?, author: String, contents: String): Message {
        val now = iso()
        val canonical = when (type.lowercase()) {
            "case" -> case(threadUid).run { messageCount++; updatedAt = now; "Case" }
            "question" -> question(threadUid).run { messageCount++; updatedAt = now; "Question" }
            else -> throw ApiError(400, "Unknown messageable_type $type")
        }
        return Message(uid("message"), canonical, threadUid!!, authorUid, author, now, null, contents)
            .also { state.messages += it }
    }

    // Ask HR

    fun askQuestion(req: Req): Any {
        val person = person(req.need("person_uid"))
        val now = iso()
        val question = Question(
            uid("question"), person.organizationUid, person.uid, req.q("person_type") ?: person.type,
            content = req.need("content"), createdAt = now, updatedAt = now,
        )
        state.questions += question
        return question
    }

    fun questions(req: Req): Any {
        val persons = profile(req.p(0)).persons
        return state.questions.filter { it.personUid in persons }
    }

    fun getQuestion(req: Req): Any = question(req.p(0))

    // Pulse

    fun pulse(req: Req): Any {
        val person = person(req.p(0))
        val body = req.json().getAsJsonObject("pulse") ?: throw ApiError(400, "Missing pulse")
        val now = iso()
        val pulse = Pulse(
            uid("pulse"), person.uid, person.type, person.organizationUid,
            body.str("feeling") ?: "-1", body.str("comments").orEmpty(), now, now,
        )
        state.pulses += pulse
        return mapOf("pulse" to pulse)
    }

    // Reservations

    private fun place(uid: String?): Pair<Org, Place> = state.organizations
        .flatMap { o -> o.locations.map { o to it } }.firstOrNull { it.second.uid == uid }
        ?: throw ApiError(404, "No location $uid")

    private fun taken(place: Place, day: String) =
        state.reservations.count { it.physicalLocationUid == place.uid && it.reservedFor == day && it.status == "approved" }

    fun reserve(req: Req): Any {
        val body = req.json()
        val (o, place) = place(body.str("physical_location_uid"))
        val person = person(body.str("reservable_uid"))
        val day = body.str("reserved_for") ?: throw ApiError(400, "Missing reserved_for")
        LocalDate.parse(day)
        state.reservations.firstOrNull {
            it.personUid == person.uid && it.physicalLocationUid == place.uid && it.reservedFor == day && it.active
        }?.let { return it }
        val now = iso()
        val reservation = Reservation(
            uid("reservation"), if (taken(place, day) < place.capacity) "approved" else "rejected", o.uid, place.uid,
            place.name, person.uid, body.str("reservable_type") ?: person.type, now, now, day, body.str("reason").orEmpty(),
        )
        state.reservations += reservation
        return reservation
    }

    fun reservations(req: Req): Any {
        val persons = profile(req.p(0)).persons
        return state.reservations.filter { it.personUid in persons }
    }

    fun occupancy(req: Req): Any {
        val place = place(req.need("physical_location_uid")).second
        val start = LocalDate.parse(req.need("begin_date"))
        val end = LocalDate.parse(req.need("end_date")).coerceAtMost(start.plusDays(92))
        return generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.map { day ->
            val count = taken(place, day.toString())
            val level = when {
                count >= place.capacity -> "max"
                count * 2 >= place.capacity -> "high"
                else -> "low"
            }
            linkedMapOf("date" to day.toString(), "occupancy" to count, "occupancy_level" to level)
        }.toList()
    }

    // Locations and groups

    private fun orgsFor(req: Req): List<Org> {
        val profile = profile(req.p(0))
        return req.q("person_uid")?.let { listOf(org(person(it).organizationUid)) } ?: orgsOf(profile)
    }

    fun locations(req: Req): Any {
        val all = req.q("include_all") == "true"
        return orgsFor(req).filter { all || it.on("reservations_enabled") }.flatMap { o ->
            o.locations.filter { all || it.reservable }.map { locationJson(o, it) }
        }
    }

    fun groups(req: Req): Any = orgsFor(req).flatMap { o ->
        o.groups.map {
            linkedMapOf("uid" to it.uid, "organization_uid" to o.uid, "organization_name" to o.name, "name" to it.name, "primary" to null)
        }
    }

    // Work intents

    fun workStatuses(req: Req): Any = org(req.p(0)).workStatuses

    private fun status(o: Org, uid: String?) =
        o.workStatuses.firstOrNull { it.uid == uid } ?: throw ApiError(404, "No work status $uid")

    private fun intentJson(intent: WorkIntentRec): Any {
        val o = org(intent.organizationUid)
        val person = person(intent.personUid)
        return linkedMapOf(
            "uid" to intent.uid,
            "person_uid" to person.uid,
            "person_type" to person.type,
            "date" to intent.date,
            "work_status" to status(o, intent.workStatusUid),
            "physical_location_uid" to intent.physicalLocationUid,
            "physical_location_name" to o.locations.firstOrNull { it.uid == intent.physicalLocationUid }?.name,
            "first_name" to person.firstName,
            "last_name" to person.lastName,
            "title" to person.title,
            "hidden" to intent.hidden,
        )
    }

    fun orgWorkIntents(req: Req): Any {
        val o = org(req.p(0))
        val day = req.need("date")
        val viewer = req.q("person_uid")
        val category = req.q("work_status_category")
        val groups = req.list("group_uids[]")
        val location = req.q("physical_location_uid")
        return state.workIntents.filter {
            it.organizationUid == o.uid && it.date == day && (!it.hidden || it.personUid == viewer) &&
                (category == null || status(o, it.workStatusUid).category == category) &&
                (groups.isEmpty() || o.groups.any { g -> g.uid in groups && it.personUid in g.members }) &&
                (location.isNullOrEmpty() || status(o, it.workStatusUid).category != "on_site" || it.physicalLocationUid == location)
        }.map(::intentJson)
    }

    fun personWorkIntents(req: Req): Any {
        val person = req.need("person_uid")
        val start = req.need("start_date")
        val end = req.need("end_date")
        return state.workIntents
            .filter { it.personUid == person && it.date in start..end && (!it.hidden || req.q("viewer_uid") == person) }
            .sortedBy { it.date }.map(::intentJson)
    }

    fun createWorkIntents(req: Req): Any {
        val o = org(req.need("organization_uid"))
        val person = person(req.need("person_uid"))
        val status = status(o, req.need("work_status_uid"))
        val location = req.q("location_uid")?.takeIf { it.isNotEmpty() }
        if (status.requiresLocation == true && location == null) throw ApiError(422, "${status.name} needs a location")
        if (location != null && o.locations.none { it.uid == location }) throw ApiError(404, "No location $location")
        val dates = req.list("dates[]").onEach { LocalDate.parse(it) }.ifEmpty { throw ApiError(400, "Missing dates[]") }
        state.workIntents.removeAll { it.personUid == person.uid && it.date in dates }
        return dates.map { day ->
            WorkIntentRec(uid("intent"), o.uid, person.uid, day, status.uid, location, req.q("hidden") == "true", iso())
                .also { state.workIntents += it }
        }.map(::intentJson)
    }

    // Vaccinations and test results

    fun vaccines(req: Req): Any = orgsOf(profile(req.p(0))).filter { it.on("vaccines_enabled") }.map {
        linkedMapOf("org_uid" to it.uid, "name" to it.name, "vaccines" to it.vaccines)
    }

    private fun vaccine(o: Org, uid: String?) = o.vaccines.map { it.asJsonObject }.firstOrNull { it.str("public_uid") == uid }

    private fun variant(o: Org, vaccine: String?, uid: String?) =
        vaccine(o, vaccine)?.getAsJsonArray("types")?.map { it.asJsonObject }?.firstOrNull { it.str("public_uid") == uid }

    fun vaccinate(req: Req): Any {
        val person = person(req.p(0))
        val o = org(req.q("organization_uid") ?: person.organizationUid)
        val vaccine = vaccine(o, req.need("vaccine_uid")) ?: throw ApiError(404, "No vaccine ${req.q("vaccine_uid")}")
        // A vaccine whose flow skips the manufacturer step comes with an empty variant_uid.
        val variant = req.q("variant_uid")?.takeIf { it.isNotEmpty() }
            ?.let { variant(o, req.q("vaccine_uid"), it) ?: throw ApiError(404, "No variant $it") }
        val dose = req.need("date_of_dose")
        val description = listOfNotNull(variant?.str("name"), "dose on $dose").joinToString(", ")
        return submit(req, "vaccination", person, o, vaccine.str("name").orEmpty(), description)
    }

    fun optOut(req: Req): Any {
        val person = person(req.p(0))
        val o = org(req.q("organization_uid") ?: person.organizationUid)
        return submit(req, "opt_out", person, o, "Vaccination opt-out", "Opted out of vaccination")
    }

    fun testResult(req: Req): Any {
        val person = person(req.need("person_uid"))
        val o = org(req.q("organization_uid") ?: person.organizationUid)
        val outcome = req.q("result")?.let { ", $it" }.orEmpty()
        val description = "${req.q("kind") ?: "instant"} test taken ${req.need("taken")}$outcome"
        return submit(req, "test_result", person, o, "Test result", description)
    }

    private fun submit(req: Req, kind: String, person: Person, o: Org, title: String, description: String): Any {
        val files = req.parts().filter { it.filename != null }.map(::storeFile)
        val submission = Submission(
            uid("submission"), kind, person.uid, req.q("person_type") ?: person.type, o.uid, req.header("ProfileUID"),
            iso(), "pending", title, description, Icon("$base/static/$kind.png", "$base/static/$kind.svg"),
            req.query.mapValues { it.value.first() }, files.map { it.uid },
        )
        state.submissions += submission
        return mapOf("uid" to submission.uid, "status" to submission.status)
    }

    companion object {
        const val TERMS_UPDATED_AT = "2024-01-01T00:00:00.000Z"
        const val PAGE_SIZE = 20
        val OPEN_CASE = listOf("newly_detected", "active")
        val RESULT_TYPES = listOf(
            "pass", "onsite_screening_required", "checkin", "instruction", "fail_exposure", "fail_symptomatic",
            "fail_travel", "expired",
        )
    }
}
