// Stand-in for the seller backend: reads the plain seed files under stubs/server/data/seed.
package stubserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public final class Seed {
    private Seed() {
    }

    public static <T> T load(String name, Type type) {
        InputStream in = Seed.class.getResourceAsStream("/seed/" + name);
        if (in == null) {
            throw new IllegalStateException("no seed file " + name);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return ApiServer.GSON.fromJson(reader, type);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
