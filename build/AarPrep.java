// Prepares the Android library (AAR) dependencies and the resources for the plain Maven build.
// Run by exec-maven-plugin with the JDK's single-file source launcher:  java build/AarPrep.java key=value ...
//   mainAars=<file> / testAars=<file>  ':'-separated .aar paths (dependency:build-classpath), main scope / test only
//   unpackDir=<dir>   where each AAR is unpacked into its own folder
//   classes=<dir> / testClasses=<dir>  where the classes of main / test AARs go
//   aapt2=<exe> framework=<framework-res.apk> manifest=<AndroidManifest.xml> res=<app res dir>
//   genDir=<dir for R.java> apk=<resource apk to write> rPackage=<package of the app's R>
//   extraPackages=<a:b:c other packages that get the same R>
// aapt2 compiles the app's res and each AAR's res, links them (the app's res as an overlay, so its values win and
// its res/values/public.xml pins the numbers the code holds), writes R for rPackage and each extra package, and
// an R for each AAR package holding only that AAR's symbols (its R.txt) with the numbers of the linked table.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
  static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

  public static void main(String[] a) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    for (String s : a) { int i = s.indexOf('='); o.put(s.substring(0, i), s.substring(i + 1)); }
    Path unpack = Paths.get(o.get("unpackDir"));
    List<Path> libRes = new ArrayList<>();
    Map<String, List<Path>> libSymbols = new LinkedHashMap<>();  // library package -> its R.txt files
    for (String[] kind : new String[][] {{"mainAars", "classes"}, {"testAars", "testClasses"}}) {
      Path classes = Paths.get(o.get(kind[1]));
      for (Path aar : readList(Paths.get(o.get(kind[0])))) {
        Path dir = unpack.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        unzip(aar, dir, null);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
          try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) { ds.forEach(jars::add); }
        for (Path j : jars) unzip(j, classes, n -> n.endsWith(".class") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/")
            || n.startsWith("META-INF/") && n.endsWith(".kotlin_module"));  // Kotlin finds top-level functions through these
        if (!kind[0].equals("mainAars")) continue;
        Path res = dir.resolve("res");
        if (Files.isDirectory(res) && hasFiles(res)) libRes.add(res);
        Path man = dir.resolve("AndroidManifest.xml");
        if (Files.exists(man)) {
          Matcher m = PKG.matcher(Files.readString(man));
          Path rtxt = dir.resolve("R.txt");
          if (m.find() && Files.exists(rtxt)) libSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
        }
      }
    }
    String aapt2 = o.get("aapt2");
    Path gen = Paths.get(o.get("genDir"));
    Path apk = Paths.get(o.get("apk"));
    Path work = apk.getParent().resolve("aapt2");
    Files.createDirectories(work);
    if (Files.exists(gen)) try (var w = Files.walk(gen)) { w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    Files.createDirectories(gen);
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "--auto-add-overlay", "--no-version-vectors",
        "-I", o.get("framework"), "--manifest", o.get("manifest"), "-o", apk.toString(),
        "--java", gen.toString(), "--custom-package", o.get("rPackage"),
        "--output-text-symbols", work.resolve("R.txt").toString()));
    String extra = String.join(":", Arrays.stream(o.getOrDefault("extraPackages", "").split("[:,\\s]+"))
        .filter(p -> !p.isEmpty() && !p.equals(o.get("rPackage"))).toList());
    if (!extra.isEmpty()) { link.add("--extra-packages"); link.add(extra); }
    for (Path r : libRes) {   // each AAR's res compiled once, kept while the unpacked AAR is unchanged
      Path flat = work.resolve(r.getParent().getFileName() + ".zip");
      if (!Files.exists(flat) || Files.getLastModifiedTime(flat).compareTo(Files.getLastModifiedTime(r.getParent())) < 0)
        run(List.of(aapt2, "compile", "--dir", r.toString(), "-o", flat.toString()));
      link.add(flat.toString());
    }
    Path appRes = Paths.get(o.get("res"));
    if (Files.isDirectory(appRes) && hasFiles(appRes)) {
      Path flat = work.resolve("app-res.zip");
      Files.deleteIfExists(flat);
      run(List.of(aapt2, "compile", "--dir", appRes.toString(), "-o", flat.toString()));
      link.add("-R"); link.add(flat.toString());
    }
    Path assets = appRes.resolveSibling("assets");   // src/main/assets (fonts the views load), packed into the APK
    if (Files.isDirectory(assets)) { link.add("-A"); link.add(assets.toString()); }
    Files.writeString(work.resolve("link-command.txt"), String.join(" \\\n  ", link) + "\n");
    run(link);
    // R classes of the AAR packages: only the AAR's own symbols, with the numbers of the linked table
    Map<String, String> table = new HashMap<>();   // "type name" -> "int ..." / "int[] ..." line of the full R.txt
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) table.put(f[1] + " " + f[2], line);
    }
    for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
      if (e.getKey().equals(o.get("rPackage")) || Arrays.asList(extra.split(":")).contains(e.getKey())) continue;
      TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
      for (Path rtxt : e.getValue())
        for (String line : Files.readAllLines(rtxt)) {
          String[] f = line.split(" ", 4);
          if (f.length < 4) continue;
          String full = table.get(f[1] + " " + f[2]);
          if (full == null) continue;   // a symbol of an older dependency version
          String[] g = full.split(" ", 4);
          byType.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], g[0] + " " + f[2] + " = " + g[3]);
        }
      StringBuilder sb = new StringBuilder("/* Generated by AarPrep from R.txt and the aapt2 table. */\npackage " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String decl : t.getValue().values()) sb.append("    public static final ").append(decl).append(";\n");
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
    }
  }

  static void run(List<String> cmd) throws Exception {
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) { System.err.println("failed (rc=" + rc + "): " + String.join(" ", cmd)); System.exit(rc); }
  }

  static List<Path> readList(Path f) throws IOException {
    List<Path> l = new ArrayList<>();
    if (!Files.exists(f)) return l;
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
    return l;
  }

  static boolean hasFiles(Path d) throws IOException {
    try (var s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  interface Filter { boolean ok(String name); }

  static void unzip(Path zip, Path dest, Filter f) throws IOException {
    Path stamp = dest.resolve(".unpacked-" + zip.getFileName());
    if (f == null && Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(zip)) >= 0) return;
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || (f != null && !f.ok(e.getName()))) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    if (f == null) { Files.createDirectories(dest); Files.writeString(stamp, ""); }
  }
}
