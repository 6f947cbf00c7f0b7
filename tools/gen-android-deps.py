#!/usr/bin/env python3
"""Resolve the app's Android/Kotlin library graph the way Gradle would and write it into pom.xml.

Run by hand when tools/android-deps.txt changes (not by the build):

    python3 tools/gen-android-deps.py [--check] [--list] [--force] [--dry-run] [input-file]

Input (tools/android-deps.txt), one item a line, '#' starts a comment:
    G:A:V            a root (a request like any other: the highest requested version wins)
    pin G:A:V        force this version whatever the graph asks
    exclude G:A      drop the module and everything only it brings

Resolution (Gradle's rules, emulated):
  * highest requested version wins; an exact range "[v]" counts as v, other ranges as their lower bound;
  * the <dependencyManagement> entries of every POM in the graph are constraints: they raise a module's
    version if (and only if) the module is in the graph, so atomic groups (lifecycle, room, ...) align;
  * compile and runtime scoped, non-optional dependencies are followed;
  * a Kotlin-multiplatform root whose Gradle .module file points ("available-at") to an androidJvm (else jvm)
    module is replaced by that module;
  * each module's type (aar/jar) is its POM's <packaging>.

Missing POMs / .module files are fetched from the registry in batches (a throw-away project with <type>pom</type>
dependencies, `mvn dependency:resolve`), single ones with `mvn dependency:get`.

Output: the block between "<!-- BEGIN android-deps" and "<!-- END android-deps -->" in pom.xml, every module once,
dependents first, each with its type and an *:* exclusion so that Maven resolves nothing else.
The block is written only when every artifact of the graph is served (or with --force).
Exit status 1 (with a list) when something is not served.
--check also reports each artifact's Kotlin metadata version, its AAR minCompileSdk and classes found in two artifacts.
"""
import functools
import atexit
import json
import os
import re
import shutil
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET
import zipfile
from collections import defaultdict

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
INPUT = os.path.join(ROOT, "tools", "android-deps.txt")
POM = os.path.join(ROOT, "pom.xml")
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
BEGIN = "<!-- BEGIN android-deps"
END = "<!-- END android-deps -->"
MAX_KOTLIN_METADATA = (2, 3)
MAX_COMPILE_SDK = 35


def log(*a):
    print(*a, file=sys.stderr)


# ---------------------------------------------------------------- versions

_SPECIAL = {"dev": -1, "rc": 1, "snapshot": 2, "final": 3, "ga": 3, "release": 3, "sp": 4}


def _parts(v):
    return [int(p) if p.isdigit() else p.lower() for p in re.findall(r"\d+|[A-Za-z]+", v)]


def vcmp(x, y):
    """Gradle's ordering: numeric parts numerically and above any word; dev < other words < rc < snapshot
    < final/ga/release < sp; when one runs out, a following number makes it higher, a word lower."""
    a, b = _parts(x), _parts(y)
    for p, q in zip(a, b):
        if p == q:
            continue
        if isinstance(p, int) and isinstance(q, int):
            return -1 if p < q else 1
        if isinstance(p, int):
            return 1
        if isinstance(q, int):
            return -1
        rp, rq = _SPECIAL.get(p, 0), _SPECIAL.get(q, 0)
        if rp != rq:
            return -1 if rp < rq else 1
        return -1 if p < q else 1
    if len(a) == len(b):
        return 0
    if len(a) > len(b):
        return 1 if isinstance(a[len(b)], int) else -1
    return -1 if isinstance(b[len(a)], int) else 1


vkey = functools.cmp_to_key(vcmp)


def vmax(vs):
    return max(vs, key=vkey)


def plain_version(spec):
    """'[2.11.1]' -> 2.11.1; '[1.0,2.0)' -> 1.0; '1.2.+' -> None (dynamic)."""
    spec = spec.strip()
    if spec.startswith("[") or spec.startswith("("):
        inner = spec.strip("[]()")
        low = inner.split(",")[0].strip()
        return low or None
    if "+" in spec or spec.startswith("$"):
        return None
    return spec


# ---------------------------------------------------------------- repository files

def gpath(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v)


def local(g, a, v, ext, classifier=None):
    name = "%s-%s%s.%s" % (a, v, "-" + classifier if classifier else "", ext)
    return os.path.join(gpath(g, a, v), name)


FETCH_DIR = tempfile.mkdtemp(prefix="gen-android-deps-")
atexit.register(shutil.rmtree, FETCH_DIR, True)
tried = set()  # (g, a, v, ext) asked from the registry in this run


def fetch(items):
    """items: set of (g, a, v, ext); fetch the missing ones, one batch then single retries of parents."""
    items = sorted(i for i in items if i not in tried and not os.path.exists(local(*i)))
    if not items:
        return
    tried.update(items)
    deps = []
    for g, a, v, ext in items:
        deps.append("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
                    "<type>%s</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                    "</exclusion></exclusions></dependency>" % (g, a, v, ext))
    with open(os.path.join(FETCH_DIR, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                "<groupId>local</groupId><artifactId>fetch</artifactId><version>1</version>"
                "<dependencies>%s</dependencies></project>\n" % "".join(deps))
    log("fetching %d file(s) from the registry ..." % len(items))
    subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(FETCH_DIR, "pom.xml"),
                    "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def fetch_one(g, a, v, ext):
    if os.path.exists(local(g, a, v, ext)) or (g, a, v, ext + "!") in tried:
        return
    tried.add((g, a, v, ext + "!"))
    subprocess.run(["mvn", "-B", "-q", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get",
                    "-Dartifact=%s:%s:%s:%s" % (g, a, v, ext), "-Dtransitive=false"],
                   cwd=FETCH_DIR, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


# ---------------------------------------------------------------- POM model

def strip_ns(tree):
    for el in tree.iter():
        if isinstance(el.tag, str) and "}" in el.tag:
            el.tag = el.tag.split("}", 1)[1]
    return tree


def text(el, path, default=None):
    x = el.find(path)
    return x.text.strip() if x is not None and x.text else default


class Pom:
    def __init__(self, g, a, v, root, parent):
        self.g, self.a, self.v, self.parent = g, a, v, parent
        self.packaging = text(root, "packaging", "jar")
        self.gradle = b"published-with-gradle-metadata" in open(local(g, a, v, "pom"), "rb").read()
        props = dict(parent.props) if parent else {}
        for p in root.findall("properties/*"):
            props[p.tag] = (p.text or "").strip()
        props.update({"project.version": v, "pom.version": v, "version": v, "project.groupId": g,
                      "pom.groupId": g, "groupId": g, "project.artifactId": a, "artifactId": a})
        if parent:
            props.update({"project.parent.version": parent.v, "parent.version": parent.v,
                          "project.parent.groupId": parent.g})
        self.props = props
        self.own_dm = [self._dep(d) for d in root.findall("dependencyManagement/dependencies/dependency")]
        managed = dict(parent.managed) if parent else {}
        for d in self.own_dm:
            if d["version"] and d["scope"] != "import":
                managed[(d["g"], d["a"])] = d
        self.managed = managed
        self.deps = []
        for el in root.findall("dependencies/dependency"):
            d = self._dep(el)
            m = managed.get((d["g"], d["a"]))
            if not d["version"] and m:
                d["version"] = m["version"]
            if not d["scope"]:
                d["scope"] = (m or {}).get("scope") or "compile"
            self.deps.append(d)

    def interp(self, s):
        if s is None:
            return None
        for _ in range(5):
            n = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if n == s:
                break
            s = n
        return s

    def _dep(self, el):
        return {"g": self.interp(text(el, "groupId")), "a": self.interp(text(el, "artifactId")),
                "version": self.interp(text(el, "version")), "scope": text(el, "scope"),
                "type": text(el, "type", "jar"), "optional": text(el, "optional", "false") == "true"}


poms = {}
missing = set()  # (g, a, v, ext) not served


def load_pom(g, a, v):
    key = (g, a, v)
    if key in poms:
        return poms[key]
    path = local(g, a, v, "pom")
    if not os.path.exists(path):
        fetch_one(g, a, v, "pom")
    if not os.path.exists(path):
        missing.add((g, a, v, "pom"))
        return None
    root = strip_ns(ET.parse(path)).getroot()
    parent = None
    pe = root.find("parent")
    if pe is not None:
        parent = load_pom(text(pe, "groupId"), text(pe, "artifactId"), text(pe, "version"))
    poms[key] = Pom(g, a, v, root, parent)
    return poms[key]


def kmp_target(g, a, v):
    """(g, a, v) of the androidJvm (else jvm) module a Gradle .module file redirects to, or None."""
    path = local(g, a, v, "module")
    if not os.path.exists(path):
        return None
    with open(path) as f:
        meta = json.load(f)
    best = None
    for var in meta.get("variants", []):
        at = var.get("available-at")
        attrs = var.get("attributes", {})
        if not at or attrs.get("org.gradle.category", "library") != "library":
            continue
        plat = attrs.get("org.jetbrains.kotlin.platform.type")
        env = attrs.get("org.gradle.jvm.environment")
        rank = 2 if plat == "androidJvm" or (plat == "jvm" and env == "android") else 1 if plat == "jvm" else 0
        if rank and (best is None or rank > best[0] or (rank == best[0] and "Runtime" in var["name"])):
            best = (rank, (at["group"], at["module"], at["version"]))
    return best[1] if best else None


# ---------------------------------------------------------------- input

def read_input():
    roots, pins, excludes = [], {}, set()
    for n, line in enumerate(open(INPUT), 1):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        w = line.split()
        if w[0] == "pin" and len(w) == 2 and w[1].count(":") == 2:
            g, a, v = w[1].split(":")
            pins[(g, a)] = v
        elif w[0] == "exclude" and len(w) == 2 and w[1].count(":") == 1:
            excludes.add(tuple(w[1].split(":")))
        elif len(w) == 1 and w[0].count(":") == 2:
            roots.append(tuple(w[0].split(":")))
        else:
            sys.exit("%s:%d: cannot read %r" % (INPUT, n, line))
    return roots, pins, excludes


# ---------------------------------------------------------------- resolution

def resolve(roots, pins, excludes):
    sel = {}
    for it in range(50):
        requests = defaultdict(lambda: defaultdict(set))  # ga -> version -> askers
        constraints = defaultdict(set)
        edges = defaultdict(list)
        redirect = {}
        nodes = {}  # ga -> (version, pom)
        want = set()
        order = []
        for g, a, v in roots:
            requests[(g, a)][v].add("root")
        queue = [(g, a) for g, a, v in roots]
        seen = set()
        while queue:
            ga = queue.pop(0)
            if ga in seen or ga in excludes:
                continue
            seen.add(ga)
            v = pins.get(ga) or sel.get(ga) or vmax(list(requests[ga]))
            if ga in sel and not pins.get(ga):
                # a request higher than last round's choice (seen earlier in this traversal) wins too
                v = vmax([v] + list(requests[ga]))
            pom_path = local(ga[0], ga[1], v, "pom")
            if not os.path.exists(pom_path) and (ga[0], ga[1], v, "pom") not in tried:
                want.add((ga[0], ga[1], v, "pom"))
                continue
            pom = load_pom(ga[0], ga[1], v)
            if pom is None:
                continue
            if pom.gradle and not os.path.exists(local(ga[0], ga[1], v, "module")) \
                    and (ga[0], ga[1], v, "module") not in tried:
                want.add((ga[0], ga[1], v, "module"))
                continue
            tgt = kmp_target(ga[0], ga[1], v)
            if tgt and (tgt[0], tgt[1]) != ga:
                tga = (tgt[0], tgt[1])
                redirect[ga] = tga
                requests[tga][tgt[2]].add("%s:%s" % (ga[1], v))
                edges[ga].append(tga)
                queue.append(tga)
                nodes[ga] = (v, None)
                continue
            nodes[ga] = (v, pom)
            order.append(ga)
            for d in pom.own_dm:
                dv = d["version"] and plain_version(d["version"])
                if dv and d["scope"] != "import":
                    constraints[(d["g"], d["a"])].add(dv)
            for d in pom.deps:
                if d["optional"] or d["scope"] not in ("compile", "runtime"):
                    continue
                dga = (d["g"], d["a"])
                if dga in excludes:
                    continue
                dv = d["version"] and plain_version(d["version"])
                if not dv:
                    if dga not in pins:
                        log("warning: %s:%s:%s asks %s:%s:%s (no fixed version; pin it)" %
                            (ga + (v,) + dga + (d["version"],)))
                        continue
                    dv = pins[dga]
                requests[dga][dv].add("%s:%s" % (ga[1], v))
                edges[ga].append(dga)
                queue.append(dga)
        if want:
            fetch(want)
            continue
        new = {}
        for ga in seen:
            if ga in excludes:
                continue
            vs = set(requests[ga]) | constraints.get(ga, set())
            new[ga] = pins.get(ga) or vmax(list(vs))
        if new == sel:
            return sel, nodes, edges, requests, redirect
        sel = new
    sys.exit("no fixed point after 50 rounds")


def topo(roots, nodes, edges, redirect):
    """Dependents first: reverse post-order of a depth-first walk from the roots."""
    done, out = set(), []

    def walk(ga):
        if ga in done:
            return
        done.add(ga)
        for d in edges.get(ga, []):
            if d in nodes:
                walk(d)
        out.append(ga)

    for g, a, v in reversed(roots):  # so that the first roots come first
        if (g, a) in nodes:
            walk((g, a))
    out.reverse()
    return [ga for ga in out if ga not in redirect and nodes[ga][1] is not None]


def artifact_type(pom):
    p = pom.packaging
    if p == "aar":
        return "aar"
    if p == "pom":
        return "pom"
    return "jar"


# ---------------------------------------------------------------- output

def block(entries, requests, indent="    "):
    lines = []
    for ga, v, typ in entries:
        asked = sorted(requests[ga], key=vkey)
        lines.append("%s<dependency><!-- asked: %s -->" % (indent, " ".join(asked)))
        lines.append("%s  <groupId>%s</groupId>" % (indent, ga[0]))
        lines.append("%s  <artifactId>%s</artifactId>" % (indent, ga[1]))
        lines.append("%s  <version>%s</version>" % (indent, v))
        if typ != "jar":
            lines.append("%s  <type>%s</type>" % (indent, typ))
        lines.append("%s  <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                     "</exclusion></exclusions>" % indent)
        lines.append("%s</dependency>" % indent)
    return "\n".join(lines)


def write_block(text_block, nmods):
    with open(POM) as f:  # re-read: the rest of pom.xml is edited by others
        src = f.read()
    b = src.find(BEGIN)
    e = src.find(END, b)
    if b < 0 or e < 0:
        sys.exit("pom.xml: markers %r ... %r not found" % (BEGIN, END))
    line_end = src.index("\n", b)
    indent = src[src.rfind("\n", 0, e) + 1:e]
    new = src[:line_end + 1] + text_block + "\n" + indent + src[e:]
    if new != src:
        tmp = POM + ".gen-tmp"
        with open(tmp, "w") as f:
            f.write(new)
        os.replace(tmp, POM)
    log("pom.xml: %d modules written between the android-deps markers" % nmods)


# ---------------------------------------------------------------- checks (--check)

def kotlin_mv(path):
    """Highest metadata version of the .kotlin_module files in a jar (None if it has none)."""
    best = None
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if n.startswith("META-INF/") and n.endswith(".kotlin_module"):
                data = z.read(n)
                size = int.from_bytes(data[0:4], "big")
                if 0 < size < 8:
                    mv = tuple(int.from_bytes(data[4 + 4 * i:8 + 4 * i], "big") for i in range(size))
                    best = mv if best is None or mv > best else best
    return best


def jars_of(path, typ, tmpdir):
    if typ != "aar":
        return [path]
    out = []
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                dst = os.path.join(tmpdir, os.path.basename(path) + "-" + n.replace("/", "_"))
                with open(dst, "wb") as f:
                    f.write(z.read(n))
                out.append(dst)
    return out


def min_compile_sdk(path):
    with zipfile.ZipFile(path) as z:
        for n in z.namelist():
            if n.endswith("aar-metadata.properties"):
                m = re.search(rb"minCompileSdk=(\d+)", z.read(n))
                return int(m.group(1)) if m else None
    return None


def check(files):
    """files: list of (label, path, type). Returns a list of problems."""
    problems = []
    owner = {}
    dups = defaultdict(set)
    tmpdir = tempfile.mkdtemp(prefix="gen-android-deps-check-")
    atexit.register(shutil.rmtree, tmpdir, True)
    for label, path, typ in files:
        info = []
        if typ == "aar":
            sdk = min_compile_sdk(path)
            info.append("minCompileSdk=%s" % sdk)
            if sdk and sdk > MAX_COMPILE_SDK:
                problems.append("%s: minCompileSdk %d > %d" % (label, sdk, MAX_COMPILE_SDK))
        mv = None
        for j in jars_of(path, typ, tmpdir):
            m = kotlin_mv(j)
            mv = m if mv is None or (m and m > mv) else mv
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if not n.endswith(".class") or n.startswith("META-INF/") or n.endswith("module-info.class"):
                        continue
                    if n in owner and owner[n] != label:
                        dups[(owner[n], label)].add(n)
                    else:
                        owner[n] = label
        if mv:
            info.append("kotlin-mv=%s" % ".".join(map(str, mv)))
            if mv[:2] > MAX_KOTLIN_METADATA:
                problems.append("%s: Kotlin metadata %s > %d.%d" % ((label, ".".join(map(str, mv))) +
                                                                   MAX_KOTLIN_METADATA))
        print("  %-70s %s" % (label, " ".join(info)))
    for (a, b), names in sorted(dups.items()):
        problems.append("%s and %s both carry %d classes, e.g. %s" % (a, b, len(names), sorted(names)[0]))
    return problems


# ---------------------------------------------------------------- main

def main():
    global INPUT
    args = set(a for a in sys.argv[1:] if a.startswith("--"))
    files = [a for a in sys.argv[1:] if not a.startswith("--")]
    if files:
        INPUT = files[0]
    roots, pins, excludes = read_input()
    sel, nodes, edges, requests, redirect = resolve(roots, pins, excludes)
    order = topo(roots, nodes, edges, redirect)
    entries = []
    for ga in order:
        v, pom = nodes[ga]
        typ = artifact_type(pom)
        if typ == "pom":
            continue
        entries.append((ga, v, typ))
    # every artifact of the list must be served
    fetch({(ga[0], ga[1], v, typ) for ga, v, typ in entries})
    for ga, v, typ in entries:
        if not os.path.exists(local(ga[0], ga[1], v, typ)):
            fetch_one(ga[0], ga[1], v, typ)
        if not os.path.exists(local(ga[0], ga[1], v, typ)):
            missing.add((ga[0], ga[1], v, typ))
    # POMs asked for by modules that lost to a higher version do not matter
    missing_now = sorted(m for m in missing if sel.get((m[0], m[1])) == m[2] or m[3] not in ("pom", "module"))
    n_aar = sum(1 for e in entries if e[2] == "aar")
    log("%d modules: %d aar, %d jar; %d KMP roots replaced: %s" % (
        len(entries), n_aar, len(entries) - n_aar, len(redirect),
        " ".join("%s->%s" % (k[1], w[1]) for k, w in sorted(redirect.items()))))
    for (g, a), v in sorted(pins.items()):
        asked = sorted(requests[(g, a)], key=vkey)
        if asked and vkey(vmax(asked)) > vkey(v):
            log("note: pin %s:%s:%s is below a requested %s" % (g, a, v, vmax(asked)))
    if "--list" in args:
        for ga, v, typ in entries:
            print("%s:%s:%s %s   asked %s" % (ga[0], ga[1], v, typ, " ".join(sorted(requests[ga], key=vkey))))
    problems = []
    if "--check" in args and not missing_now:
        print("checks (Kotlin metadata <= %d.%d, minCompileSdk <= %d, no class in two artifacts):" %
              (MAX_KOTLIN_METADATA + (MAX_COMPILE_SDK,)))
        problems = check([("%s:%s:%s" % (ga + (v,)), local(ga[0], ga[1], v, typ), typ) for ga, v, typ in entries])
        for p in problems:
            print("PROBLEM: " + p)
    if missing_now:
        print("NOT SERVED:")
        for g, a, v, ext in missing_now:
            askers = sorted(requests[(g, a)].get(v, []))
            print("  %s:%s:%s (%s)  asked by %s" % (g, a, v, ext, " ".join(askers)))
    if "--dry-run" not in args and (not missing_now or "--force" in args):
        write_block(block(entries, requests), len(entries))
    return 1 if missing_now or problems else 0


if __name__ == "__main__":
    sys.exit(main())
