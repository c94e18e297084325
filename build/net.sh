#!/usr/bin/env bash
# Build step (called by prepare.sh): the JVM settings that point the app's fixed host names at the
# backend stand-in (stubs/backend) on this machine — a hosts file, the stand-in's key store and a
# trust store holding only its certificate (every host name in the SAN). See README, "Backend stand-in".
# Usage: net.sh <net dir> [stand-in address]
set -euo pipefail
net=$1; address=${2:-127.0.0.1}; mkdir -p "$net"
hosts="lms.example app.example portal.learnhub.example courses.example learning.example quizapp.example
app.quizhub.example api.example learning-portal.example api.razorpay.com localhost"
echo "$address $(echo $hosts) $(hostname 2>/dev/null || true)" > "$net/hosts"
# Test fork N (surefire's forkNumber) has its own stand-in on the address with N as its second octet.
for n in 1 2 3 4; do
  echo "$(echo "$address" | sed "s/^127\.[0-9]*/127.$n/") $(echo $hosts) $(hostname 2>/dev/null || true)" > "$net/hosts-$n"
done
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)ip:127.0.0.1
if [ ! -f "$net/truststore.p12" ] || [ "$(cat "$net/san.txt" 2>/dev/null)" != "$san" ]; then
  rm -f "$net/standin.p12" "$net/standin.crt" "$net/truststore.p12"
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=lms.example" \
    -ext "SAN=$san" -keystore "$net/standin.p12" -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
  keytool -exportcert -rfc -alias standin -keystore "$net/standin.p12" -storepass changeit -file "$net/standin.crt"
  keytool -importcert -noprompt -alias standin -file "$net/standin.crt" -keystore "$net/truststore.p12" \
    -storetype PKCS12 -storepass changeit
  echo "$san" > "$net/san.txt"
fi
