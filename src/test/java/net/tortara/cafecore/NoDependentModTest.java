package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own, where no loaded mod depends on cafecore. */
class NoDependentModTest {

    @Test
    void bothListsSayThatNoModUsesCafeCore() {
        assertEquals(List.of("No installed mod uses Cafe Core."), TestHost.run("cafémods"));
        assertEquals(List.of("No installed mod uses Cafe Core."), TestHost.run("cafémods outdated"));
    }
}
