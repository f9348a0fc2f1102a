// Stand-in for the seller backend: reads the plain seed files under stubs/server/data/seed.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class Seed {
    static final Gson GSON = new Gson();

    private Seed() {
    }

    public static <T> T load(String name, Type type) {
        InputStream in = Seed.class.getResourceAsStream("/seed/" + name);
        if (in == null) {
            throw new IllegalStateException("no seed file " + name);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
