// Android resources for a plain-Maven build, with Debian's aapt (aapt1) + android-framework-res (API 29).
// Run by exec-maven-plugin in generate-sources:
//   java tools/AndroidRes.java BASEDIR APP_PACKAGE PINNED_R[,PINNED_R...] ANDROID_ALL_JAR
// Inputs : src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional), committed R.java files (fixed ids),
//          target/aar/main.txt + target/aar/test.txt (AAR paths, written by dependency:build-classpath).
// Outputs: target/classes (+test-classes) <- classes.jar of every main (test-only) AAR
//          target/aapt/resources.ap_      <- all resources, every resource id == the committed R value
//          target/generated-sources/aapt  <- R.java of every AAR package (ids of the merged table)
//          target/test-classes/com/android/tools/test_config.properties (Robolectric binary resources)
// The build fails if any field of a committed R differs from the packaged table; one that res/ does not define yet only warns.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Produces an Android resource package whose ids equal the values in committed R sources, using
 * aapt1 against API 29 framework resources. AAR archives are unpacked into a cache and their
 * resources rewritten so aapt1 accepts them. Their jars are copied into the class output with
 * support-library names renamed. main then turns the committed R values into a public.xml. After
 * aapt runs, it rewrites the binary output and generated R sources through the shared static PERM
 * swap, which must be set before mapId is first used. Finally it puts dropped framework attrs back
 * into styleables, syncs the library R sources, checks every committed value against the packaged
 * table, and writes the test properties; the lazily filled fwAttrs set is shared by the fix-up
 * steps.
 */
public class AndroidRes {
  /**
   * An environment variable can override the framework-res.apk path; it is used as aapt's -I
   * include and read for its attr list.
   */
  static final String FRAMEWORK = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");
  static final String FIXUPS_VERSION = "1"; // bump when aapt1Fixups changes: AARs are then exploded again

  /**
   * Arguments: a[0] base dir, a[1] app package, a[2] comma-separated committed R paths relative to
   * the base, a[3] an android.jar that is opened only when some AAR had framework attrs dropped.
   * The step order matters: PERM is set before public.xml is written with mapId, and the binary
   * rewrite happens before the table check reads aapt's R.
   */
  public static void main(String[] a) throws Exception {
    Path base = Paths.get(a[0]).toAbsolutePath(), t = base.resolve("target");
    String appPkg = a[1];
    List<Path> pinned = new ArrayList<>();
    // Blank items are skipped, so an empty argument or a trailing comma adds no path.
    for (String p : a[2].split(",")) if (!p.isBlank()) pinned.add(base.resolve(p.trim()));
    Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
    // Fails early when the framework apk is missing or no PATH directory holds an executable aapt.
    if (!Files.exists(Paths.get(FRAMEWORK)) || !Stream.of(System.getenv("PATH").split(":")).anyMatch(d -> Files.isExecutable(Paths.get(d, "aapt"))))
      throw new IllegalStateException("needs Debian's aapt: apt-get update && apt-get install -y aapt android-framework-res");

    // 1. explode the AARs; their classes -> target/classes (main) or target/test-classes (test-only)
    List<Path> aars = explode(t.resolve("aar/main.txt"), t.resolve("aar/x"));
    // Only AARs from the main list contribute classes to target/classes, and only these are later
    // scanned for res, assets and R.txt.
    for (Path aar : aars) unzipJars(aar, t.resolve("classes"));
    // Test AARs share the aar/x cache, so an archive on both lists is unpacked once. Its classes
    // also land in test-classes, and none of its res reaches aapt.
    for (Path aar : explode(t.resolve("aar/test.txt"), t.resolve("aar/x"))) unzipJars(aar, t.resolve("test-classes"));

    // 2. app res copy + values/public.xml generated from the committed R classes
    Path work = t.resolve("aapt"), res = work.resolve("res");
    // The work dir is rebuilt on every run, so res deleted from src/main/res cannot linger in the
    // copy given to aapt.
    deleteTree(work);
    Files.createDirectories(res);
    if (Files.isDirectory(appRes)) copyTree(appRes, res);
    // Declares ids only in the copy, so values/aapt1_ids.xml never lands in src/main/res.
    declareIds(res);
    List<Path> libRes = new ArrayList<>(), libAssets = new ArrayList<>();
    LinkedHashSet<String> extraPkgs = new LinkedHashSet<>();
    for (Path aar : aars) {
      // list returns an empty list for a missing dir, so AARs without res or assets are left out
      // of the aapt command.
      if (list(aar.resolve("res")).size() > 0) libRes.add(aar.resolve("res"));
      if (list(aar.resolve("assets")).size() > 0) libAssets.add(aar.resolve("assets"));
      Path rtxt = aar.resolve("R.txt");
      // Only AARs with a non-empty R.txt get an R class, named after the package in their
      // manifest.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) extraPkgs.add(manifestPackage(aar.resolve("AndroidManifest.xml")));
    }
    // The app's own R comes from the committed sources, so aapt must not emit it as an extra
    // package.
    extraPkgs.remove(appPkg);
    Map<String, String> realNames = new HashMap<>();              // "type/R_field_name" -> resource name ("style/Theme_X" -> "Theme.X")
    // App res is scanned first, and put keeps the first name for a field key, so the app's
    // spelling wins over a library's.
    scanRes(res, realNames);
    for (Path r : libRes) scanRes(r, realNames);
    Map<String, Integer> pins = new TreeMap<>();                  // "type/name" -> committed id
    Map<Integer, String> byId = new HashMap<>();
    List<String> notInRes = new ArrayList<>();
    // Example: R.style.Theme_X = 0x7f0f0001 has key style/Theme_X, resolves to style/Theme.X and
    // pins that name to 0x7f0f0001. Styleables are skipped because their values are arrays and
    // indices, not resource ids. Names with no resource are only recorded for the warning.
    for (Path rj : pinned) {
      for (Map.Entry<String, Integer> e : parseR(rj).ints.entrySet()) {
        String type = e.getKey().substring(0, e.getKey().indexOf('/')), real = realNames.get(e.getKey());
        if (type.equals("styleable")) continue;
        if (real == null) { notInRes.add(rj.getFileName() + ": R." + e.getKey().replace('/', '.')); continue; }
        // byId catches one id pinned to two names, and pins catches one name pinned to two ids,
        // even when they come from different R files.
        String k = type + "/" + real, other = byId.put(e.getValue(), k);
        Integer old = pins.put(k, e.getValue());
        if (old != null && !old.equals(e.getValue())) throw new IllegalStateException("two ids pinned for " + k);
        if (other != null && !other.equals(k)) throw new IllegalStateException(String.format("0x%08x pinned for %s and %s", e.getValue(), other, k));
      }
    }
    // aapt1 aborts with "First type is not attr!" unless attr is type 0x01, while aapt2-built R classes have attr at 0x04
    // (anim 0x01). So aapt1 is given attr at 0x01 and the type pinned at 0x01 at attr's slot; the output (resources.arsc,
    // every compiled XML, R.java) is then rewritten with that swap, which yields exactly the committed ids.
    Map<String, Integer> typeIds = new HashMap<>();
    // The type id is bits 16 to 23 of a pinned id, so 0x7f040012 gives 0x04. Every pinned name of
    // one type must agree on it.
    for (Map.Entry<String, Integer> e : pins.entrySet()) {
      String type = e.getKey().substring(0, e.getKey().indexOf('/'));
      Integer old = typeIds.put(type, (e.getValue() >> 16) & 0xff);
      if (old != null && old != ((e.getValue() >> 16) & 0xff)) throw new IllegalStateException("type " + type + " pinned to two type ids");
    }
    int attrT = typeIds.getOrDefault("attr", 1);
    if (attrT == 1 && typeIds.containsValue(1) && !typeIds.containsKey("attr")) throw new IllegalStateException("type 0x01 is pinned but no attr is: pin an attr");
    // Example: attr pinned at 0x04 sets PERM[1]=4 and PERM[4]=1, and every other entry stays as it
    // is. With attrT 1 both assignments write PERM[1]=1, a no-op.
    PERM[1] = attrT;
    PERM[attrT] = 1;
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (Map.Entry<String, Integer> e : pins.entrySet()) {
      String[] tn = e.getKey().split("/", 2);
      // mapId turns each committed id into the id aapt1 must assign. Because PERM is a swap, the
      // same function later maps aapt's output back. Example: attr 0x7f040012 becomes 0x7f010012,
      // and anim 0x7f010003 becomes 0x7f040003.
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", tn[0], tn[1], mapId(e.getValue())));
    }
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n"));

    // 3. aapt: the first -S wins, so app res first; every AAR res as an auto-added overlay
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
        "-I", FRAMEWORK, "-J", work.resolve("r").toString(), "-F", work.resolve("resources.ap_").toString(), "-S", res.toString()));
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    // aapt takes the extra packages as one colon-joined list and writes an R.java for each.
    if (!extraPkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPkgs)); }
    // App assets are put at the front of the -A list, ahead of the AAR assets.
    if (Files.isDirectory(base.resolve("src/main/assets"))) libAssets.add(0, base.resolve("src/main/assets"));
    for (Path as : libAssets) { cmd.add("-A"); cmd.add(as.toString()); }
    Files.createDirectories(work.resolve("r"));
    // The command line is saved so a failed run can be repeated by hand, as the error message
    // points out.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor, so aapt cannot stall on a full pipe.
    String out = new String(pr.getInputStream().readAllBytes());
    if (pr.waitFor() != 0) { System.err.println(out); throw new IllegalStateException("aapt failed (command in target/aapt/aapt-command.txt)"); }
    if (!out.isBlank()) Files.writeString(work.resolve("aapt-output.txt"), out);

    List<Path> rFiles;
    try (Stream<Path> st = Files.walk(work.resolve("r"))) { rFiles = st.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList()); }
    // When attr already sits at 0x01, the swap is the identity and aapt's output is left as
    // written.
    if (attrT != 1) {
      rewriteApk(work.resolve("resources.ap_"));
      for (Path rj : rFiles) rewriteR(rj);
    }
    // framework attrs that aapt1 could not see (e.g. android:lStar) go back into the R.styleable arrays
    List<String> dropped = new ArrayList<>();
    // Each line of an AAR's list reads "Styleable attr", as written by aapt1Fixups.
    for (Path aar : aars) if (Files.exists(aar.resolve("aapt1-dropped-attrs.txt"))) dropped.addAll(Files.readAllLines(aar.resolve("aapt1-dropped-attrs.txt")));
    if (!dropped.isEmpty()) {
      // The class loader has a null parent, so android.R$attr is loaded from the given jar and not
      // from the running JVM's class path. Each field is a static int read by reflection.
      Class<?> rAttr = new java.net.URLClassLoader(new java.net.URL[] {Paths.get(a[3]).toUri().toURL()}, null).loadClass("android.R$attr");
      for (Path rj : rFiles) {
        String r = Files.readString(rj), r0 = r;
        // Every R.java is patched; patchStyleable returns the text unchanged when that file has no
        // such styleable array.
        for (String d : dropped) r = patchStyleable(r, d.split(" ")[0], d.split(" ")[1], rAttr.getField(d.split(" ")[1]).getInt(null));
        if (!r.equals(r0)) Files.writeString(rj, r);
      }
    }

    // library R classes -> generated sources (aapt's R for the app package itself is NOT used: the committed R is)
    Path gen = t.resolve("generated-sources/aapt");
    Set<Path> keep = new HashSet<>();
    for (String p : extraPkgs) {
      Path src = work.resolve("r").resolve(p.replace('.', '/')).resolve("R.java"), dst = gen.resolve(p.replace('.', '/')).resolve("R.java");
      keep.add(dst);
      Files.createDirectories(dst.getParent());
      // Files.mismatch returns -1 for identical files, so an unchanged R.java keeps its timestamp.
      if (!Files.exists(dst) || Files.mismatch(src, dst) != -1) Files.copy(src, dst, StandardCopyOption.REPLACE_EXISTING); // unchanged: no recompile
    }
    // Removes generated files that no longer match a current AAR package, for example the R of a
    // dependency that was dropped.
    try (Stream<Path> st = Files.walk(gen)) {
      for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) if (!keep.contains(f)) Files.delete(f);
    }

    // 4. every committed R value must equal the packaged table's
    RFile table = parseR(work.resolve("r").resolve(appPkg.replace('.', '/')).resolve("R.java"));
    List<String> bad = new ArrayList<>();
    int checked = 0, missing = 0;
    for (Path rj : pinned) {
      RFile c = parseR(rj);
      for (Map.Entry<String, Integer> e : c.ints.entrySet()) {
        Integer v = table.ints.get(e.getKey());
        checked++;
        if (v == null) { missing++; continue; } // res/ does not define it yet: warned above
        // The check compares the exact committed int with the table's value for the same type and
        // field.
        if (!e.getValue().equals(v)) bad.add(String.format("%s R.%s committed=0x%08x packaged=%s", rj.getFileName(), e.getKey().replace('/', '.'), e.getValue(), v == null ? "missing" : String.format("0x%08x", v)));
      }
      for (Map.Entry<String, List<String>> e : c.arrays.entrySet()) {
        // Arrays may hold literals or R references. Each side is resolved against its own file,
        // and the order of elements counts in the comparison.
        List<Integer> mine = resolve(e.getValue(), c), theirs = table.arrays.containsKey(e.getKey()) ? resolve(table.arrays.get(e.getKey()), table) : null;
        checked++;
        // A styleable absent from the table only warns, like a missing int.
        if (theirs == null) { missing++; notInRes.add(rj.getFileName() + ": R.styleable." + e.getKey()); continue; }
        if (!mine.equals(theirs)) bad.add(rj.getFileName() + " R.styleable." + e.getKey() + " committed=" + hex(mine) + " packaged=" + (theirs == null ? "missing" : hex(theirs)));
      }
    }
    // The list is written even when empty, so an older run's list is overwritten.
    Files.write(work.resolve("not-in-res.txt"), notInRes);
    if (!notInRes.isEmpty()) System.err.println("[aapt] WARN " + notInRes.size() + " names of the committed R have no resource in res/ yet (target/aapt/not-in-res.txt)");
    // The warning is printed before the mismatches, and any mismatch fails the build.
    if (!bad.isEmpty()) { bad.forEach(System.err::println); throw new IllegalStateException(bad.size() + " committed R values differ from the packaged resources"); }

    // 5. Robolectric (binary resources) reads this from the test classpath
    Path props = t.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    // Paths are absolute because base was made absolute, so the file works from any working
    // directory.
    Files.writeString(props, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + work.resolve("resources.ap_") + "\nandroid_custom_package=" + appPkg + "\n");
    System.out.println("[aapt] " + libRes.size() + " AAR res dirs, " + pins.size() + " pinned ids, " + checked + " committed R values checked (" + missing + " not in res/ yet), R for " + extraPkgs.size() + " AAR packages");
  }

  // ---------- AARs ----------
  static List<Path> explode(Path aarList, Path dest) throws IOException {
    List<Path> out = new ArrayList<>();
    String cp = Files.exists(aarList) ? Files.readString(aarList).trim() : "";
    for (String entry : cp.isEmpty() ? new String[0] : cp.split(File.pathSeparator)) {
      Path f = Paths.get(entry), d = dest.resolve(f.getFileName().toString().replaceFirst("\\.aar$", ""));
      if (!entry.endsWith(".aar")) continue;
      Path done = d.resolve(".done");
      if (!Files.exists(done) || !Files.readString(done).equals(FIXUPS_VERSION) || Files.getLastModifiedTime(f).compareTo(Files.getLastModifiedTime(done)) > 0) {
        deleteTree(d);
        // Every entry is unpacked; the jars are filtered later in unzipJars.
        unzip(f, d, n -> true);
        aapt1Fixups(d.resolve("res"));
        // The stamp is written last, so an unpacking or fix-up that fails partway is redone on the
        // next run.
        Files.writeString(done, FIXUPS_VERSION);
      }
      out.add(d);
    }
    return out;
  }
  /**
   * Copies the jars of one unpacked AAR into dest. A per-AAR stamp file in dest skips the work
   * while it is no older than the AAR's .done.
   */
  static void unzipJars(Path aar, Path dest) throws IOException {
    Path stamp = dest.resolve(".aar-" + aar.getFileName());
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar.resolve(".done"))) >= 0) return;
    List<Path> jars = new ArrayList<>(list(aar.resolve("libs")));
    // classes.jar goes first and the libs jars follow in sorted order, so a later jar overwrites
    // an entry of the same name.
    jars.add(0, aar.resolve("classes.jar"));
    for (Path jar : jars)
      if (jar.toString().endsWith(".jar") && Files.exists(jar))
        unzip(jar, dest, n -> !n.endsWith("module-info.class") && (!n.startsWith("META-INF/") || n.startsWith("META-INF/services/")));
    // Only class entries named in classes.jar are passed to jetify; classes from libs jars are
    // copied unchanged.
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar.resolve("classes.jar")))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; )
        if (e.getName().endsWith(".class")) jetify(dest.resolve(e.getName()));
    }
    // Written only after all copies succeed, so a failure repeats the copy on the next run.
    Files.writeString(stamp, "");
  }

  // ---------- aapt1 fix-ups of AAR res (aapt2-era constructs), applied to the exploded copy ----------
  static final Pattern API_DIR = Pattern.compile("-v(\\d+)$"), ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>"),
      FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-\\d.]+%p?)\\s*</dimen>"),
      MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*"), MACRO_REF = Pattern.compile("@macro/([\\w.]+)"),
      ATTR_TAG = Pattern.compile("<attr\\b[^>]*>"), FW_ATTR_REF = Pattern.compile("<attr\\s+name=\"android:(\\w+)\"\\s*/>"),
      STYLEABLE = Pattern.compile("(?s)<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>"),
      FW_ITEM = Pattern.compile("(?s)<item\\s+name=\"android:(\\w+)\"[^>/]*>.*?</item>"), FW_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");
  /**
   * The steps run in order: drop API > 29 dirs, collect every XML one level below res, gather all
   * macros before inlining, rewrite each file, then declare ids. Because macros are gathered
   * first, a macro defined in one file can be used in another.
   */
  static void aapt1Fixups(Path res) throws IOException {
    // a. dirs for API > 29 (color-v31 with android:lStar, @android:color/system_*, ...) cannot compile against API-29
    //    framework-res: dropped (lower/unqualified variants are used instead, also under SDK 35)
    for (Path dir : list(res)) {
      // Matches a -vNN suffix at the end of the dir name. values-v31 and values-night-v31 are
      // deleted; values-v21 is kept.
      Matcher q = API_DIR.matcher(dir.getFileName().toString());
      if (q.find() && Integer.parseInt(q.group(1)) > 29) deleteTree(dir);
    }
    List<Path> xmls = new ArrayList<>();
    for (Path dir : list(res)) for (Path f : list(dir)) if (f.toString().endsWith(".xml")) xmls.add(f);
    // b. <macro> (material >= 1.6): inline every @macro/x, drop the definitions
    Map<String, String> macros = new HashMap<>();
    for (Path f : xmls) {
      String x = Files.readString(f);
      if (!x.contains("<macro")) continue;
      // A later definition of the same macro name replaces an earlier one.
      for (Matcher m = MACRO.matcher(x); m.find(); ) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(f, MACRO.matcher(x).replaceAll(""));
    }
    StringBuilder dropped = new StringBuilder();
    for (Path f : xmls) {
      String x = Files.readString(f), y = x;
      // Up to five passes resolve macros that refer to macros. An unknown macro stays as written
      // because getOrDefault returns the matched text.
      for (int i = 0; i < 5 && y.contains("@macro/"); i++) y = MACRO_REF.matcher(y).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
      // Outside values dirs, an android:X="..." attribute is removed when X is not a framework
      // attr.
      if (!f.getParent().getFileName().toString().startsWith("values")) {
        y = replace(y, FW_XML_ATTR, m -> frameworkAttrs().contains(m.group(1)) ? m.group() : "");   // g. android:X="" newer than API 29
      } else {
        y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");                                      // c. <id name=""/>
        y = FRACTION_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"); // d. <dimen>30%</dimen>
        // An <attr> tag that names an android: attr loses its format attribute; other <attr> tags
        // are untouched.
        y = replace(y, ATTR_TAG, m -> m.group().contains("name=\"android:") ? m.group().replaceAll("\\s+format=\"[^\"]*\"", "") : m.group()); // e.
        // Inside each declare-styleable, unknown framework attr references are removed and logged
        // as "Styleable attr" lines for the R patch in main.
        y = replace(y, STYLEABLE, m -> {                                                                          // f. android:lStar etc.
          String block = m.group(2);
          for (Matcher am = FW_ATTR_REF.matcher(m.group(2)); am.find(); )
            if (!frameworkAttrs().contains(am.group(1))) { block = block.replace(am.group(), ""); dropped.append(m.group(1) + " " + am.group(1) + "\n"); }
          return m.group().replace(m.group(2), block);
        });
        // Style items that set an unknown framework attr are removed whole.
        y = replace(y, FW_ITEM, m -> frameworkAttrs().contains(m.group(1)) ? m.group() : "");
      }
      if (!y.equals(x)) Files.writeString(f, y);
    }
    // Written beside res, at the AAR root, which is where main looks for it.
    if (dropped.length() > 0) Files.writeString(res.resolveSibling("aapt1-dropped-attrs.txt"), dropped);
    // Runs after the rewrites, so it sees the ids that remain in the files that survived.
    declareIds(res);
  }
  /**
   * Unlike Function, this callback may throw IOException, which frameworkAttrs needs.
   */
  interface Fn { String apply(Matcher m) throws IOException; }
  /**
   * Each replacement is quoted, so $ and \ in the returned text are inserted literally.
   */
  static String replace(String s, Pattern p, Fn fn) throws IOException {
    StringBuilder sb = new StringBuilder();
    Matcher m = p.matcher(s);
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
    return m.appendTail(sb).toString();
  }
  /**
   * Null until frameworkAttrs first runs, then reused for every AAR in the run.
   */
  static Set<String> fwAttrs;
  static Set<String> frameworkAttrs() throws IOException {
    if (fwAttrs == null) {
      Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
      fwAttrs = new HashSet<>();
      // Only entries in the 0x0101xxxx range, the framework attr type, are collected.
      for (Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes())); m.find(); ) fwAttrs.add(m.group(1));
      // A short list means aapt's dump did not yield the table, so the build stops rather than
      // dropping valid attrs.
      if (fwAttrs.size() < 1000) throw new IllegalStateException("cannot read the attrs of " + FRAMEWORK);
    }
    return fwAttrs;
  }
  // aapt1 creates an @+id/ id only while compiling that XML file: too late for public.xml and for forward @id/
  // references (aapt2 accepts both). So every @+id/ of a res dir is also declared in values/aapt1_ids.xml.
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)"), ITEM_TAG = Pattern.compile("<item\\b[^>]*>"), NAME = Pattern.compile("name=\"([^\"]+)\"");
  /**
   * Collects @+id/ names from non-values XML and subtracts ids already declared by <item
   * type="id"> in values files. It writes the rest sorted, so the output is stable. No file is
   * written when none remain; otherwise values/aapt1_ids.xml is overwritten.
   */
  static void declareIds(Path res) throws IOException {
    Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
    for (Path dir : list(res)) {
      boolean values = dir.getFileName().toString().startsWith("values");
      for (Path f : list(dir)) {
        if (!f.toString().endsWith(".xml")) continue;
        String x = Files.readString(f);
        if (!values) for (Matcher m = NEW_ID.matcher(x); m.find(); ) ids.add(m.group(1));
        else for (Matcher m = ITEM_TAG.matcher(x); m.find(); ) {
          Matcher n = NAME.matcher(m.group());
          if (m.group().contains("type=\"id\"") && n.find()) declared.add(n.group(1));
        }
      }
    }
    ids.removeAll(declared);
    if (ids.isEmpty()) return;
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values/aapt1_ids.xml"), ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n")
        .collect(Collectors.joining("", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n", "</resources>\n")));
  }
  // put a dropped framework attr back into R.styleable.S (sorted by id, as aapt does) and shift the S_* indices after it
  static String patchStyleable(String r, String styleable, String attr, int id) {
    // Finds the int[] literal for the styleable; if it is absent, the text is returned unchanged.
    Matcher m = Pattern.compile("(int\\[\\]\\s+" + Pattern.quote(styleable) + "\\s*=\\s*\\{)([^}]*)(\\};)").matcher(r);
    if (!m.find()) return r;
    List<Integer> vals = new ArrayList<>();
    // Long.decode followed by a cast accepts hex literals whose top bit is set.
    for (String v : m.group(2).split(",")) if (!v.isBlank()) vals.add((int) Long.decode(v.trim()).longValue());
    int pos = 0;
    while (pos < vals.size() && Integer.compareUnsigned(vals.get(pos), id) < 0) pos++;
    vals.add(pos, id);
    // The index constants are searched only up to the next int[] declaration. Each S_* index at or
    // above pos is raised by one, so S_foo = 1 becomes 2 in the example.
    int end = r.indexOf("int[]", m.end()), p = pos;
    if (end < 0) end = r.length();
    String region = Pattern.compile("(int\\s+" + Pattern.quote(styleable) + "_\\w+\\s*=\\s*)(\\d+);").matcher(r.substring(m.end(), end))
        .replaceAll(x -> x.group(1) + (Integer.parseInt(x.group(2)) + (Integer.parseInt(x.group(2)) >= p ? 1 : 0)) + ";");
    // The new S_android_attr constant is placed right after the array, ahead of the shifted
    // indices.
    return r.substring(0, m.start()) + m.group(1) + vals.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", ", "\n            ", "\n        "))
        + m.group(3) + "\n        public static final int " + styleable + "_android_" + attr + " = " + pos + ";" + region + r.substring(end);
  }

  // ---------- type-id swap in compiled resources: resources.arsc, every binary XML, R.java ----------
  static final int[] PERM = IntStream.range(0, 256).toArray(); // aapt1 type id <-> final type id (a swap, so its own inverse)
  /**
   * Only package 0x7f ids are mapped, so framework ids pass through. The mask keeps the package
   * and entry bits. Example with the 1 and 4 swap: 0x7f010003 becomes 0x7f040003.
   */
  static int mapId(int id) { return (id >>> 24) != 0x7f ? id : (id & 0xff00ffff) | (PERM[(id >>> 16) & 0xff] << 16); }
  /**
   * dataType is at byte 3 of the value and data at byte 4. Codes 0x01, 0x02, 0x07 and 0x08 carry
   * resource ids.
   */
  static void mapValue(ByteBuffer b, int off) { // Res_value{size16, res0, dataType, data32}: REFERENCE, ATTRIBUTE, DYNAMIC_*
    int dt = b.get(off + 3) & 0xff;
    if (dt == 0x01 || dt == 0x02 || dt == 0x07 || dt == 0x08) b.putInt(off + 4, mapId(b.getInt(off + 4)));
  }
  /**
   * Walks the top-level chunks of a resources.arsc. For the 0x7f package, it permutes the
   * type-name string pool, remaps the type id byte of every type spec and type chunk, and maps
   * every id inside entries.
   */
  static void rewriteArsc(ByteBuffer b) {
    for (int p = b.getShort(2) & 0xffff, end = b.getInt(4); p < end; p += b.getInt(p + 4)) {
      if ((b.getShort(p) & 0xffff) != 0x0200 || b.getInt(p + 8) != 0x7f) continue;         // RES_TABLE_PACKAGE_TYPE 0x7f
      // Offset 268 in the package header points to the type string pool. Its offset array starts
      // right after the pool header, and slot i names type id i+1.
      int pool = p + b.getInt(p + 268), n = b.getInt(pool + 8), offs = pool + (b.getShort(pool + 2) & 0xffff);
      int[] old = new int[n];                                                                // type names: permute offsets
      for (int i = 0; i < n; i++) old[i] = b.getInt(offs + 4 * i);
      for (int i = 0; i < n; i++) {
        if (PERM[i + 1] > n) throw new IllegalStateException("type id 0x" + Integer.toHexString(PERM[i + 1]) + " beyond the " + n + " types aapt wrote");
        // The name of type i+1 moves to slot PERM[i+1]-1, so each name follows its id through the
        // swap.
        b.putInt(offs + 4 * (PERM[i + 1] - 1), old[i]);
      }
      for (int c = p + (b.getShort(p + 2) & 0xffff), pkgEnd = p + b.getInt(p + 4); c < pkgEnd; c += b.getInt(c + 4)) {
        int type = b.getShort(c) & 0xffff, hs = b.getShort(c + 2) & 0xffff;
        if (type == 0x0202) b.put(c + 8, (byte) PERM[b.get(c + 8) & 0xff]);                   // TYPE_SPEC
        if (type != 0x0201) continue;                                                        // TYPE
        b.put(c + 8, (byte) PERM[b.get(c + 8) & 0xff]);
        // Sparse chunks hold a different offset layout, so they are rejected rather than misread.
        if ((b.get(c + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
        // The entry offsets follow the type header, and -1 marks a config with no value for that
        // entry.
        for (int i = 0, count = b.getInt(c + 12), entries = c + b.getInt(c + 16); i < count; i++) {
          int o = b.getInt(c + hs + 4 * i);
          if (o == -1) continue;
          int e = entries + o, esize = b.getShort(e) & 0xffff;
          // The 0x0001 flag marks a bag. Otherwise one value follows the entry header.
          if ((b.getShort(e + 2) & 0x0001) == 0) { mapValue(b, e + esize); continue; }       // simple entry
          b.putInt(e + 8, mapId(b.getInt(e + 8)));                                            // bag parent
          // Each bag map entry is 12 bytes: a 4-byte attr id, then an 8-byte value.
          for (int k = 0, m = e + esize, cnt = b.getInt(e + 12); k < cnt; k++, m += 12) {
            b.putInt(m, mapId(b.getInt(m)));                                                  // bag key (attr)
            mapValue(b, m + 4);
          }
        }
      }
    }
  }
  /**
   * Walks the chunks of a binary XML. It maps the attribute resource-id map, the typed value of
   * every start-element attribute, and the typed value of CDATA nodes.
   */
  static void rewriteXml(ByteBuffer b) {
    for (int p = b.getShort(2) & 0xffff, end = b.getInt(4); p < end; p += b.getInt(p + 4)) {
      int type = b.getShort(p) & 0xffff, hs = b.getShort(p + 2) & 0xffff, cs = b.getInt(p + 4);
      if (type == 0x0180) for (int q = p + hs; q < p + cs; q += 4) b.putInt(q, mapId(b.getInt(q)));    // attr resource map
      else if (type == 0x0102) {                                                                        // start element
        // The attribute extension gives the offset of the first attribute, the size of each, and
        // the count. An attribute's typed value sits 12 bytes in.
        int ext = p + hs, start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < n; i++) mapValue(b, ext + start + i * size + 12);
      } else if (type == 0x0104) mapValue(b, p + hs + 4);                                                // cdata
    }
  }
  /**
   * Copies every zip entry, rewriting the arsc and binary XML entries in place. The result goes to
   * a .tmp file that replaces the apk only on success.
   */
  static void rewriteApk(Path apk) throws IOException {
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(in.entries())) {
        byte[] data = in.getInputStream(e).readAllBytes();
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian chunk type 0x0002 marks a resource table and 0x0003 a binary XML; other
        // data is copied unchanged.
        if (data.length > 8 && b.getShort(0) == 0x0002) rewriteArsc(b);
        else if (data.length > 8 && b.getShort(0) == 0x0003 && e.getName().endsWith(".xml")) rewriteXml(b);
        ZipEntry o = new ZipEntry(e.getName());
        o.setMethod(e.getMethod());
        // STORED entries need their size and CRC before putNextEntry; deflated entries get them
        // from the stream.
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          o.setSize(data.length); o.setCompressedSize(data.length); o.setCrc(crc.getValue());
        }
        out.putNextEntry(o);
        out.write(data);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }
  static void rewriteR(Path rj) throws IOException {
    // Every 0x7f literal in the source is mapped, array elements included; framework literals do
    // not match the pattern.
    Files.writeString(rj, replace(Files.readString(rj), Pattern.compile("0x7f[0-9a-fA-F]{6}"), m -> String.format("0x%08x", mapId((int) Long.parseLong(m.group().substring(2), 16)))));
  }

  // ---------- R.java parsing, resource names ----------
  static class RFile { Map<String, Integer> ints = new LinkedHashMap<>(); Map<String, List<String>> arrays = new LinkedHashMap<>(); }
  /**
   * The three alternatives match a class name, an int[] initializer, or an int constant in hex or
   * decimal.
   */
  static final Pattern TOKENS = Pattern.compile("class\\s+(\\w+)|int\\s*\\[\\]\\s*(\\w+)\\s*=\\s*(?:new\\s+int\\s*\\[\\]\\s*)?\\{([^}]*)\\}|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
  static RFile parseR(Path p) throws IOException {
    RFile r = new RFile();
    // Comments are stripped first, so commented-out fields are not parsed.
    String text = Files.readString(p).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", ""), type = null;
    for (Matcher m = TOKENS.matcher(text); m.find(); ) {
      // Fields take the name of the most recent class keyword, so R.attr fields get type attr;
      // fields before any class are ignored.
      if (m.group(1) != null) type = m.group(1);
      else if (type == null) continue;
      else if (m.group(2) != null) r.arrays.put(m.group(2), Stream.of(m.group(3).split(",")).map(String::trim).filter(v -> !v.isEmpty()).collect(Collectors.toList()));
      else r.ints.put(type + "/" + m.group(4), (int) Long.decode(m.group(5)).longValue());
    }
    return r;
  }
  static List<Integer> resolve(List<String> vals, RFile r) {
    List<Integer> out = new ArrayList<>();
    for (String v : vals) {
      // Removes everything through the last R., so com.x.R.attr.foo becomes attr.foo and then the
      // key attr/foo. A name missing from the file yields null, which hex prints as null.
      String s = v.replaceFirst("^.*\\bR\\.", "");
      out.add(s.matches("0x[0-9a-fA-F]+|-?\\d+") ? (Integer) (int) Long.decode(s).longValue() : r.ints.get(s.replace('.', '/')));
    }
    return out;
  }
  static String hex(List<Integer> l) { return l.stream().map(i -> i == null ? "null" : String.format("0x%08x", i)).collect(Collectors.joining(",", "[", "]")); }
  /**
   * Values tags whose element name is itself the resource type.
   */
  static final Set<String> VALUE_TAGS = Set.of("string", "color", "dimen", "bool", "integer", "fraction", "style", "attr", "plurals", "drawable");
  /**
   * Maps each R field key to its resource name. The type comes from the dir name before the first
   * '-', so drawable-hdpi gives drawable. File resources are named up to the first dot, so a.9.png
   * gives a. In values files only direct children of the root are read.
   */
  static void scanRes(Path resDir, Map<String, String> names) throws Exception {
    var dbf = DocumentBuilderFactory.newInstance();
    for (Path dir : list(resDir)) {
      String type = dir.getFileName().toString().split("-")[0];
      for (Path f : list(dir)) {
        String fn = f.getFileName().toString();
        if (!type.equals("values")) {
          put(names, type, fn.contains(".") ? fn.substring(0, fn.indexOf('.')) : fn);
          if (fn.endsWith(".xml")) for (Matcher m = NEW_ID.matcher(Files.readString(f)); m.find(); ) put(names, "id", m.group(1));
          continue;
        }
        if (!fn.endsWith(".xml")) continue;
        for (Node n = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
          if (!(n instanceof Element)) continue;
          Element e = (Element) n;
          String tag = e.getTagName(), name = e.getAttribute("name");
          if (name.isEmpty()) continue;
          // An item takes its type from its type attribute; string-array and the other *array tags
          // all map to array.
          if (tag.equals("item")) put(names, e.getAttribute("type"), name);
          else if (tag.endsWith("array")) put(names, "array", name);
          else if (VALUE_TAGS.contains(tag)) put(names, tag, name);
          else if (tag.equals("declare-styleable")) {
            NodeList attrs = e.getElementsByTagName("attr");
            for (int i = 0; i < attrs.getLength(); i++) {
              String an = ((Element) attrs.item(i)).getAttribute("name");
              // Framework attrs inside a styleable are skipped because they get no field in the
              // app's attr class.
              if (!an.startsWith("android:")) put(names, "attr", an);
            }
          }
        }
      }
    }
  }
  /**
   * Characters that R field names replace with '_' are normalized in the key, and the first name
   * seen for a key is kept.
   */
  static void put(Map<String, String> m, String type, String name) { m.putIfAbsent(type + "/" + name.replaceAll("[.:-]", "_"), name); }

  // ---------- files ----------
  static String manifestPackage(Path m) throws Exception {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(m.toFile()).getDocumentElement().getAttribute("package");
  }
  // ---------- jetifier: AARs built against the support library (SmartRefreshLayout) get the androidx names ----------
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/app/", "androidx/fragment/app/"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};
  /** Rewrites the support-library class names in the constant pool's Utf8 entries (the rest of a class file refers to them by index). */
  static void jetify(Path cls) throws IOException {
    byte[] b = Files.readAllBytes(cls);
    // A Latin-1 view of the bytes gives a quick check; classes without the prefix are not
    // rewritten.
    if (!new String(b, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return;
    ByteBuffer in = ByteBuffer.wrap(b);
    ByteArrayOutputStream out = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream o = new DataOutputStream(out);
    // The constant-pool count sits at offset 8, after the magic and version, and entries start at
    // 10. The count stays the same because entries are only re-encoded, never added.
    int n = in.getShort(8) & 0xffff, pos = 10;
    out.write(b, 0, 10);
    for (int i = 1; i < n; i++) {
      int tag = b[pos] & 0xff, len;
      if (tag == 1) {
        int l = in.getShort(pos + 1) & 0xffff;
        // The Utf8 entry is read and written back with its length prefix, so a longer name gets
        // the correct new length.
        String u = new DataInputStream(new ByteArrayInputStream(b, pos + 1, l + 2)).readUTF();
        for (String[] m : JETIFY) u = u.replace(m[0], m[1]);
        o.writeByte(1);
        o.writeUTF(u);
        pos += 3 + l;
        continue;
      }
      // Fixed sizes by tag: 3 for class, string, method type, module and package, 4 for method
      // handle, 5 for 4-byte constants, references and dynamic entries, 9 for long and double.
      len = switch (tag) { case 7, 8, 16, 19, 20 -> 3; case 15 -> 4; case 3, 4, 9, 10, 11, 12, 17, 18 -> 5; case 5, 6 -> 9; default -> throw new IllegalStateException("constant tag " + tag + " in " + cls); };
      out.write(b, pos, len);
      pos += len;
      // Long and double take two pool slots, so the index skips one.
      if (tag == 5 || tag == 6) i++;
    }
    // The rest of the class refers to constants by index, so it is copied unchanged.
    out.write(b, pos, b.length - pos);
    Files.write(cls, out.toByteArray());
  }
  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path out = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dest, for example ../x, is skipped along with
        // directories and filtered names; parent dirs are created for each file.
        if (e.isDirectory() || !out.startsWith(dest) || !keep.test(e.getName())) continue;
        Files.createDirectories(out.getParent());
        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  /**
   * A missing directory gives an empty list, and sorting keeps the order of scans and jar
   * overwrites the same across runs.
   */
  static List<Path> list(Path d) throws IOException {
    if (!Files.isDirectory(d)) return List.of();
    try (Stream<Path> s = Files.list(d)) { return s.sorted().collect(Collectors.toList()); }
  }
  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        // Relativizing to a string lets the target be on another file system; the walk visits each
        // directory before its contents.
        Path d = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(d); else Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order visits children before their parents, so every directory is empty when it is
    // deleted.
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
}
