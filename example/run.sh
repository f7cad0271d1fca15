#!/usr/bin/env bash
# Builds the library, generates the demo protocol's event classes, compiles the example client
# against them and runs it.
set -e
cd "$(dirname "$0")/.."
mvn -B -q package -DskipTests
rm -rf example/target
java -cp "target/classes:target/lib/*" laser.juliette.janus.engine.parser.BindingReader \
  example/demo.janus example/target/generated
javac -d example/target/classes -cp target/classes \
  $(find example/target/generated -name '*.java') example/DemoClient.java
java -cp "example/target/classes:example:target/classes:target/lib/*" DemoClient
