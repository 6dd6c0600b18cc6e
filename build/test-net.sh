#!/usr/bin/env bash
# generate-test-resources: a hosts file mapping the app's host names to 127.0.0.1 and a self-signed certificate naming them
# (server.p12/server.crt/server.key for the backend stand-in, truststore.jks for the JVM that runs the app):
#   -Djdk.net.hosts.file=target/test-net/hosts -Djavax.net.ssl.trustStore=target/test-net/truststore.jks
set -euo pipefail
cd "$(dirname "$0")/.."
D=target/test-net
NAMES=(api.worker-service.example app-api.example api.staffapp.example api.worker-app.example backend.example prod-api.example prod-api.service.example qr.example)
mkdir -p "$D"
if [ ! -f "$D/server.key" ]; then
  san=$(printf 'dns:%s,' "${NAMES[@]}"); san=${san%,}
  rm -f "$D/server.p12" "$D/truststore.jks"
  keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=${NAMES[0]}" -ext "SAN=$san" -storetype PKCS12 \
    -keystore "$D/server.p12" -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -noprompt -alias server -keystore "$D/server.p12" -storepass changeit -rfc -file "$D/server.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias server -file "$D/server.crt" -storetype JKS \
    -keystore "$D/truststore.jks" -storepass changeit >/dev/null 2>&1
  openssl pkcs12 -in "$D/server.p12" -passin pass:changeit -nodes -nocerts -out "$D/server.key" 2>/dev/null
fi
{ echo "127.0.0.1 localhost"; for n in "${NAMES[@]}"; do echo "127.0.0.1 $n"; done; } > "$D/hosts"
# the backend stand-in's packages (socket.io server, express, multer), from its lock file
[ -d stubs/backend/node_modules ] || (cd stubs/backend && npm ci --no-audit --no-fund --loglevel=error)
