// Stages the sources that the list file names into one folder, which the build compiles.
//   java build/SourceList.java <list file> <source root> <staging folder>
// Each line of the list is a file or a folder under the source root (a folder brings in every .kt and .java
// under it); blank lines and lines starting with '#' are skipped. A named path that does not exist fails the build.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;

public class SourceList {
  public static void main(String[] a) throws IOException {
    Path list = Paths.get(a[0]), root = Paths.get(a[1]), out = Paths.get(a[2]);
    if (Files.exists(out)) try (var w = Files.walk(out)) { w.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
    Files.createDirectories(out);
    int n = 0;
    for (String line : Files.readAllLines(list)) {
      String s = line.strip();
      if (s.isEmpty() || s.startsWith("#")) continue;
      Path p = root.resolve(s).normalize();
      if (!Files.exists(p)) { System.err.println(list + ": no such source: " + s); System.exit(1); }
      List<Path> files = new ArrayList<>();
      if (Files.isDirectory(p)) try (var w = Files.walk(p)) {
        w.filter(f -> f.toString().endsWith(".kt") || f.toString().endsWith(".java")).forEach(files::add);
      } else files.add(p);
      for (Path f : files) {
        Path dest = out.resolve(root.relativize(f).toString());
        if (Files.exists(dest)) continue;
        Files.createDirectories(dest.getParent());
        Files.copy(f, dest);
        n++;
      }
    }
    System.out.println("SourceList: " + n + " sources staged from " + list.getFileName());
  }
}
