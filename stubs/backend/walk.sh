#!/usr/bin/env bash
# Walks the stand-in for the app's REST backend (which can't be had here) through the link, screening,
# vaccination and reservation calls the app makes. Usage: walk.sh PORT [SERVER_LOG]
# SERVER_LOG is the file holding the server's stdout, where it prints the verification codes.
set -u
B="http://127.0.0.1:${1:?port}"
LOG="${2:-backend.log}"
fail=0

# call EXPECTED_STATUS METHOD PATH [curl args...]: prints the reply, keeps its body in $body
call() {
    local want=$1 method=$2 path=$3
    shift 3
    local out
    out=$(curl -s -w '\n%{http_code}' -X "$method" "$B$path" "$@")
    body=${out%$'\n'*}
    local got=${out##*$'\n'}
    echo "$method $path -> $got (want $want)"
    echo "  $body" | cut -c1-400
    [ "$got" = "$want" ] || { echo "  MISMATCH"; fail=1; }
}

J=(-H 'Content-Type: application/json')
DEV="walk-$RANDOM-$RANDOM"
call 200 GET "/api/v1/profile?device_id=$DEV&device_type=android&device_model_name=Pixel&device_personal_name=Walk&push_enabled=true&app_version=2.1.3&os_version=13&foreground_location_enabled=false&background_location_enabled=false"
P=$(echo "$body" | sed -E 's/^\{"uid":"([^"]+)".*/\1/')
echo "profile uid: $P"

call 404 POST "/api/v1/comm_verification/verify?profile_id=$P&code=000000"
call 401 POST "/api/v1/comm_verification/check?profile_id=$P&comm_type=sms&comm=%28555%29%20010-0001"
call 200 POST "/api/v1/comm_verification/start?profile_id=$P&comm_type=sms&comm=%28555%29%20010-0001"
sleep 0.3
CODE=$(grep 'verification code for (555) 010-0001:' "$LOG" | tail -1 | awk '{print $NF}')
echo "code from log: $CODE"
WRONG=$(printf '%06d' $(( (10#$CODE + 1) % 1000000 )))
call 403 POST "/api/v1/comm_verification/verify?profile_id=$P&code=$WRONG"
call 200 POST "/api/v1/comm_verification/verify?profile_id=$P&code=$CODE"
call 200 POST "/api/v1/comm_verification/check?profile_id=$P&comm_type=sms&comm=%28555%29%20010-0001"
call 200 POST "/api/v1/profiles/$P/link" "${J[@]}" -d '{"cell_phone":"555-010-0001"}'
call 401 POST "/api/v1/profiles/$P/link" "${J[@]}" -d '{"email":"bob@acme.example"}'

call 200 POST /api/v1/screenings "${J[@]}" -d "{\"organization_uid\":\"acme-org\",\"uid\":\"p-alice\",\"type\":\"Employee\",\"profile_uid\":\"$P\",\"result\":\"pass\",\"screened_at\":\"$(date -u +%Y-%m-%dT%H:%M:%SZ)\",\"answers\":[{\"prompt\":\"Do you have a fever?\",\"value\":\"No\"}]}"
call 200 GET "/api/v1/profiles/$P/badges"
echo "$body" | grep -q '"badge_status":"pass"' || { echo "  badge not passed"; fail=1; }

printf 'fake image' > /tmp/walk-evidence.jpg
call 200 POST "/api/v1/vaccinations/p-alice?organization_uid=acme-org&person_type=Employee&vaccine_uid=vx-covid&variant_uid=vt-pfizer&date_of_dose=2024-04-01&received_doses=2" \
    -H "ProfileUID: $P" -F 'evidences[]=@/tmp/walk-evidence.jpg;type=image/jpeg'
call 200 GET "/api/v1/profiles/$P/submissions"
echo "$body" | grep -q '"kind":"vaccination"' || { echo "  vaccination not listed"; fail=1; }

DAY=$(date -u -d '+2 days' +%Y-%m-%d)
call 200 POST /api/v1/reservations -H "ProfileUID: $P" "${J[@]}" -d "{\"organization_uid\":\"acme-org\",\"physical_location_uid\":\"loc-hq\",\"reservable_uid\":\"p-alice\",\"reservable_type\":\"Employee\",\"reserved_for\":\"$DAY\",\"reason\":\"desk\"}"
call 200 GET "/api/v1/profiles/$P/reservations"
echo "$body" | grep -q "\"reserved_for\":\"$DAY\"" || { echo "  reservation not listed"; fail=1; }
call 200 GET "/api/v1/profiles/$P/reservations/occupancy?physical_location_uid=loc-hq&begin_date=$DAY&end_date=$DAY"

[ $fail = 0 ] && echo "WALK OK" || echo "WALK FAILED"
exit $fail
