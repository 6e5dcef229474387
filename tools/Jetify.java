// Rewrites android.support.* references in the given AARs to androidx.* (in place), with the
// jetifier processor that tools/aapt.sh puts on the class path. Run: java -cp 'target/jetifier/*' tools/Jetify.java A.aar...
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Set<FileMapping> files = new HashSet<>();
        for (String a : args) {
            File in = new File(a + ".orig");
            Files.move(new File(a).toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            files.add(new FileMapping(in, new File(a)));
        }
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        p.transform2(files, true, false);
        for (String a : args) new File(a + ".orig").delete();
    }
}
