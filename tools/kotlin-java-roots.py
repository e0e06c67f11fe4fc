#!/usr/bin/env python3
"""Build step before the Kotlin compile: links the Java files that the pom's compiler includes name (src/main/java,
stubs, generated R) into target/kt-java, the Java source root kotlinc reads, so the .kt files see what javac builds."""
import glob, os, re, shutil
pom = open('pom.xml').read()
out = 'target/kt-java'
shutil.rmtree(out, ignore_errors=True)
os.makedirs("target/kt-none", exist_ok=True)
for pattern in re.findall(r'<include>([^<]+\.java)</include>', pom):
    for root in ('src/main/java', 'stubs', 'target/generated-sources/r'):
        for f in glob.glob(os.path.join(root, pattern), recursive=True):
            dest = os.path.join(out, os.path.relpath(f, root))
            if not os.path.exists(dest):
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(os.path.abspath(f), dest)
