// Build step run by Maven (exec-maven-plugin, phase generate-sources) in place of the Android Gradle plugin:
// puts the AARs' classes into target/classes, packages the app's and the AARs' resources with aapt v1,
// writes the R classes from aapt's symbols, copies the app's sources less build-exclude.txt and writes
// Robolectric's test_config.properties. See README "Build and test".
//
// usage: java tools/AndroidResources.java <basedir> <aar files, path-separated> <android-all jar> <aapt> <framework-res.apk>

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Prepares a plain-JVM build of an Android app in seven ordered steps that share the static paths
 * set at the start of main. AARs are unpacked first because their manifests and res folders feed
 * the macro table, the id list and the res folders that aapt compiles. The stub framework apk is
 * built before the main aapt run, which links against it as well as the real framework apk. aapt's
 * symbol file then drives every generated R class. The android and generated-source folders are
 * wiped before they are rebuilt.
 */
public class AndroidResources {
    /**
     * Set once at the start of main and read by the helpers; base is the project folder given as
     * the first argument.
     */
    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        // A blank argument yields no AARs rather than one empty path, because blank pieces are
        // dropped.
        List<Path> aars = Arrays.stream(args[1].split(File.pathSeparator)).filter(s -> !s.isBlank())
                .map(Paths::get).collect(Collectors.toList());
        String androidAll = args[2], aapt = args[3], framework = args[4];
        // Clearing the work folder first keeps files from an earlier run, such as stale AAR
        // contents or moved navigation files, from reaching aapt.
        deleteTree(android);
        Files.createDirectories(android);

        // 1. AAR classes into target/classes, AAR res into target/android/aars/<n>/res
        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        List<String[]> libs = new ArrayList<>(); // {package, R.txt path, res dir}
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = android.resolve("aars").resolve(name);
            // Only the manifest, symbol list, resources and jars are extracted; other AAR entries
            // stay in the archive.
            unzip(aar, dir, e -> e.equals("AndroidManifest.xml") || e.equals("R.txt") || e.startsWith("res/")
                    || e.equals("classes.jar") || (e.startsWith("libs/") && e.endsWith(".jar")));
            // Every jar extracted from the AAR, classes.jar and any under libs/, is merged into
            // the shared classes folder, a later file replacing an earlier one of the same name;
            // signature files, manifests, module descriptors and multi-release copies are left
            // out.
            try (Stream<Path> jars = Files.walk(dir)) {
                for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                    unzip(jar, classes, e -> !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("module-info.class")
                            && !e.startsWith("META-INF/versions/") && !e.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"));
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            // An AAR without a manifest still adds classes, but gets no R class and its res folder
            // is not passed to aapt.
            if (!Files.exists(manifest)) continue;
            // The package is read with a regex, so the first package="..." in the manifest wins.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) libs.add(new String[]{m.group(1), dir.resolve("R.txt").toString(), dir.resolve("res").toString()});
        }

        // 2. copies of all res with the rewrites aapt v1 needs
        Path appRes = android.resolve("app/res");
        // The rewrites below edit this copy and leave src/main/res as it is.
        copyTree(base.resolve("src/main/res"), appRes);
        Path nav = appRes.resolve("navigation");
        Set<String> navNames = new HashSet<>();
        // Navigation graphs are moved into xml and their names kept: writeR files those xml
        // symbols under R.navigation, and sanitize turns @navigation/ references into @xml/.
        if (Files.isDirectory(nav)) {
            Files.createDirectories(appRes.resolve("xml"));
            try (Stream<Path> s = Files.list(nav)) {
                for (Path p : s.collect(Collectors.toList())) {
                    navNames.add(p.getFileName().toString().replaceAll("\\.xml$", ""));
                    Files.move(p, appRes.resolve("xml").resolve(p.getFileName()));
                }
            }
            Files.delete(nav);
        }
        // One macro table serves all res folders, so a macro defined in a library can be used by
        // the app; on a duplicate name the folder read later wins, and libraries are read after
        // the app.
        Map<String, String> macros = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        for (String[] lib : libs) if (Files.isDirectory(Paths.get(lib[2]))) resDirs.add(Paths.get(lib[2]));
        for (Path dir : resDirs) collectMacros(dir, macros);
        // Every @+id/ name found in any res folder is declared once in ids.xml; the TreeSet sorts
        // the names and drops duplicates.
        Set<String> ids = new TreeSet<>();
        for (Path dir : resDirs) sanitize(dir, macros, ids);
        Path idsDir = android.resolve("ids/res/values");
        Files.createDirectories(idsDir);
        Files.writeString(idsDir.resolve("ids.xml"), "<resources>\n" + ids.stream()
                .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // aapt's -S takes the res folder, which is the parent of values.
        resDirs.add(idsDir.getParent());

        // 3. a stub "android" package with the public framework resources newer than framework-res.apk
        Path stub = androidStub(androidAll, aapt, framework);

        // 4. aapt
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        // Folders go to aapt in the order app, libraries, ids; with several -S folders aapt takes
        // the first match, so app resources win over library ones.
        for (Path dir : resDirs) { cmd.add("-S"); cmd.add(dir.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Path apk = android.resolve("resources.ap_");
        Files.createDirectories(android.resolve("rjava"));
        // Linking against the stub as well as the real framework gives newer android: resources
        // their ids; --output-text-symbols writes the R.txt read in step 5.
        cmd.addAll(List.of("-I", framework, "-I", stub.toString(), "-F", apk.toString(),
                "-J", android.resolve("rjava").toString(), "--output-text-symbols", android.toString()));
        run(cmd, android);

        // 5. R classes from R.txt
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        List<String> symbols = Files.readAllLines(android.resolve("R.txt"));
        // The app's R class gets every symbol aapt wrote, since all resources were compiled into
        // one package.
        writeR(gen, "eu.obdenia.app", symbols, null, navNames);
        Map<String, String> known = new HashMap<>();
        // Maps type/name to the app's line with the merged id; e.g. 'int string title 0x7f0c0001'
        // is stored under 'string/title'.
        for (String line : symbols) known.put(key(line), line);
        Set<String> done = new HashSet<>(Set.of("eu.obdenia.app"));
        for (String[] lib : libs) {
            Path rtxt = Paths.get(lib[1]);
            // A library is skipped if it has no R.txt or its package already has an R class; the
            // app package is in done from the start, so it is never written twice.
            if (!Files.exists(rtxt) || !done.add(lib[0])) continue;
            List<String> own = new ArrayList<>();
            // Each library R class keeps only the symbols its own R.txt lists, but with the ids
            // from the merged build, so library code and app code use the same ids; symbols aapt
            // did not emit are dropped.
            for (String line : Files.readAllLines(rtxt)) if (known.containsKey(key(line))) own.add(known.get(key(line)));
            if (!own.isEmpty()) writeR(gen, lib[0], own, null, Set.of());
        }

        // 6. the app's sources less build-exclude.txt
        Path src = target.resolve("generated-sources/app");
        deleteTree(src);
        Set<String> excluded = new HashSet<>();
        // build-exclude.txt must exist; each line is a path relative to src/main/java with forward
        // slashes, text after # is ignored and blank lines are skipped.
        for (String line : Files.readAllLines(base.resolve("build-exclude.txt"))) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) excluded.add(line);
        }
        Path main = base.resolve("src/main/java");
        try (Stream<Path> s = Files.walk(main)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Separators are turned into forward slashes so the exclusion list matches on any
                // OS.
                String rel = main.relativize(p).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path to = src.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(p, to);
            }
        }

        // 7. Robolectric's configuration (as the Android Gradle plugin writes it)
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The resource entries point at the rewritten app copy and at aapt's output apk, not at
        // src/main/res.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_resources=" + appRes + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=eu.obdenia.app\n");
        System.out.println("AndroidResources: " + aars.size() + " AARs, " + symbols.size() + " symbols, "
                + excluded.size() + " files excluded, " + (System.currentTimeMillis() - t0) + " ms");
    }

    /**
     * Reduces an R.txt line such as 'int[] styleable Chip { 0x1, 0x2 }' to 'styleable/Chip'; a
     * line with fewer than three words is returned whole, so it only matches an identical line.
     */
    static String key(String line) {
        String[] f = line.split(" ");
        return f.length > 2 ? f[1] + "/" + f[2] : line;
    }

    /**
     * Groups symbols into one nested class per type, sorted by type name through the TreeMap, each
     * keeping the input order of its lines. Splitting into at most four parts keeps an int[] value
     * such as '{ 0x7f010001, 0x7f010002 }' whole, which becomes 'new int[] { ... }'; lines with
     * fewer than four parts are skipped.
     */
    static void writeR(Path gen, String pkg, List<String> symbols, String unused, Set<String> navNames) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : symbols) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String type = f[1].equals("xml") && navNames.contains(f[2]) ? "navigation" : f[1];
            types.computeIfAbsent(type, t -> new StringBuilder())
                    .append("        public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
                    .append(f[0].equals("int[]") ? "new int[] " + f[3] : f[3]).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, body) -> out.append("    public static final class ").append(t).append(" {\n").append(body).append("    }\n"));
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.append("}\n"));
    }

    /**
     * Matches only macros whose body holds no markup; other macro definitions are neither
     * collected nor removed.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static void collectMacros(Path dir, Map<String, String> macros) throws IOException {
        for (Path p : xmlFiles(dir)) {
            // Only folders whose name starts with values, such as values or values-night, are
            // searched for macros.
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    static void sanitize(Path dir, Map<String, String> macros, Set<String> ids) throws IOException {
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        Pattern styleable = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
        for (Path p : xmlFiles(dir)) {
            String text = Files.readString(p), orig = text;
            text = MACRO.matcher(text).replaceAll("");
            // Up to ten passes resolve macros whose value is itself a @macro/ reference; an
            // unknown name becomes @null, and a chain longer than ten passes keeps its last
            // @macro/ reference.
            for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
                text = use.matcher(text).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), "@null")));
            }
            // Rewrites short forms into the generic item form; e.g. <dimen name="w">50%</dimen>
            // becomes an item of type dimen with format fraction and text 50%.
            text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                    "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
            // Inside declare-styleable blocks, android: attributes lose their format attribute,
            // whether name or format comes first; text outside these blocks is unchanged.
            Matcher sm = styleable.matcher(text);
            StringBuffer sb = new StringBuffer();
            while (sm.find()) {
                String block = sm.group().replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                        .replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
                sm.appendReplacement(sb, Matcher.quoteReplacement(block));
            }
            sm.appendTail(sb);
            text = sb.toString();
            // Only the app copy had its navigation folder moved, so only its references are
            // rewritten.
            if (dir.endsWith("app/res")) text = text.replace("@navigation/", "@xml/");
            // Ids are collected after macro substitution, so an @+id/ that came from a macro value
            // is counted too.
            Matcher im = newId.matcher(text);
            while (im.find()) ids.add(im.group(1));
            // A file is written back only when a rewrite changed it.
            if (!text.equals(orig)) Files.writeString(p, text);
        }
    }

    /**
     * Builds an apk in package android that declares the public resources of android-all's
     * android.R that framework-res.apk lacks, each with its id from the jar. The dump gives the
     * type/name pairs the framework apk has; every other int field gets a placeholder value and a
     * public entry.
     */
    static Path androidStub(String androidAll, String aapt, String framework) throws Exception {
        Set<String> have = new HashSet<>();
        Process dump = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        // A line naming android:attr/theme adds 'attr/theme'; a leading ^ and a -private suffix
        // are dropped, so ^attr-private names count under attr.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:\\^?([a-z]+)(?:-private)?/([A-Za-z0-9_.]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) have.add(m.group(1) + "/" + m.group(2));
            }
        }
        // The dump is read fully before waiting, so a large output cannot stall on a full pipe.
        dump.waitFor();
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // With a null parent, android.R is found only in the android-all jar, not on this tool's
        // class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "style", "dimen", "string", "id", "drawable", "integer", "bool", "array")) {
                Class<?> c = Class.forName("android.R$" + type, false, loader);
                for (java.lang.reflect.Field f : c.getFields()) {
                    if (f.getType() != int.class) continue;
                    // Style fields use underscores where resource names use dots, so both
                    // spellings are checked against the dump; styles are written with dots, other
                    // types with the field name.
                    String name = f.getName().replace('_', '.');
                    int id = f.getInt(null);
                    // Skips resources the framework apk already has, and ids whose second byte is
                    // above 0x1f; e.g. 0x01200000 is skipped, 0x01010000 kept.
                    if (have.contains(type + "/" + f.getName()) || have.contains(type + "/" + name)
                            || ((id >> 16) & 0xff) > 0x1f) continue;
                    name = type.equals("style") ? name : f.getName();
                    values.append(switch (type) {
                        // Each type gets a fixed placeholder value; attr lStar is declared as
                        // float while every other attr accepts all the listed formats.
                        case "attr" -> "  <attr name=\"" + name + "\" format=\"" + (name.equals("lStar") ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction") + "\"/>\n";
                        case "color" -> "  <color name=\"" + name + "\">#ff000000</color>\n";
                        case "style" -> "  <style name=\"" + name + "\" parent=\"\"/>\n";
                        case "dimen" -> "  <dimen name=\"" + name + "\">0dp</dimen>\n";
                        case "string" -> "  <string name=\"" + name + "\"></string>\n";
                        case "id" -> "  <item type=\"id\" name=\"" + name + "\"/>\n";
                        case "drawable" -> "  <drawable name=\"" + name + "\">#00000000</drawable>\n";
                        case "integer" -> "  <integer name=\"" + name + "\">0</integer>\n";
                        case "bool" -> "  <bool name=\"" + name + "\">false</bool>\n";
                        default -> "  <array name=\"" + name + "\"/>\n";
                    });
                    // public.xml pins each stub resource to the id read from android-all.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                }
            }
        }
        Path dir = android.resolve("stub");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("android-stub.apk");
        // -x makes aapt give the stub framework-style package ids instead of 0x7f, to match the
        // ids pinned in public.xml.
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", framework, "-F", apk.toString()), dir);
        return apk;
    }

    /**
     * Runs a command in dir with stderr merged into stdout, read fully before waiting.
     * ResourceType warnings and the 'Package not found for resource #0101' lines are hidden; a
     * nonzero exit throws with the rest of the output, otherwise any remaining output is printed.
     */
    static void run(List<String> cmd, Path dir) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        String shown = Arrays.stream(out.split("\n"))
                .filter(l -> !l.contains("ResourceType W") && !l.contains("Package not found for resource #0101"))
                .collect(Collectors.joining("\n"));
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "):\n" + shown);
        if (!shown.isBlank()) System.out.println(shown);
    }

    /**
     * Returns every .xml file under dir at any depth, or an empty list when dir does not exist.
     */
    static List<Path> xmlFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    /**
     * Extracts the entries the predicate accepts, replacing files already there and creating
     * parent folders as needed.
     */
    static void unzip(Path zip, Path to, java.util.function.Predicate<String> want) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalised path leaves the target folder, such as ../x, are
                // skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Copies a folder tree, replacing existing files; a missing source does nothing, and the walk
     * lists each folder before its files, so folders exist before files are copied into them.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Sorting paths in reverse order deletes each folder's contents before the folder itself,
     * which must be empty; a missing folder is ignored.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
