/*
 * Starts one ApplicationImpl for the whole class, with the worker pool capped at three threads,
 * plus a separate plain Vert.x instance. The tests check the Mutiny worker pool's size and thread
 * names, duplicated-context propagation into worker tasks, and that blocking is refused only on
 * the event loop. Teardown checks that stopping removes the CDI container and shuts down the pool.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.quarkus.runtime.BlockingOperationControl;
import io.smallrye.common.vertx.VertxContext;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.vertx.core.Context;
import io.vertx.core.Vertx;

class ApplicationImplTest {

    static ApplicationImpl application;
    static Vertx vertx;

    @BeforeAll
    static void start() {
        // Set before start so the runtime config read in doStart picks it up; the pool test
        // expects exactly three threads.
        System.setProperty("quarkus.thread-pool.max-threads", "3");
        application = new ApplicationImpl();
        application.start(new String[0]);
        vertx = Vertx.vertx();
    }

    @AfterAll
    static void stop() throws Exception {
        // The pool is captured before stop so it can still be tested after shutdown.
        ExecutorService pool = Infrastructure.getDefaultWorkerPool();
        vertx.close().toCompletionStage().toCompletableFuture().get(10, TimeUnit.SECONDS);
        application.stop();
        System.clearProperty("quarkus.thread-pool.max-threads");
        assertNull(Arc.container());
        // A shut-down pool rejects new tasks.
        assertThrows(RejectedExecutionException.class, () -> pool.execute(() -> {
        }));
    }

    @Test
    void mutinyRunsOnTheConfiguredWorkerPool() throws Exception {
        Set<String> threads = ConcurrentHashMap.newKeySet();
        CountDownLatch done = new CountDownLatch(20);
        // With 20 tasks sleeping 50 ms each on 3 threads, the work takes about 7 rounds, or
        // roughly 350 ms. That keeps every thread busy, so all three names appear and no fourth
        // can.
        for (int i = 0; i < 20; i++) {
            Infrastructure.getDefaultWorkerPool().execute(() -> {
                threads.add(Thread.currentThread().getName());
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(3, threads.size(), threads.toString());
        assertTrue(threads.stream().allMatch(name -> name.startsWith("executor-thread-")), threads.toString());
    }

    @Test
    void workerTaskSeesTheDuplicatedContextItWasSubmittedFrom() throws Exception {
        // A duplicated context is derived from the Vert.x root context, so seeing it again proves
        // propagation rather than a fresh context.
        Context duplicated = VertxContext.createNewDuplicatedContext(vertx.getOrCreateContext());
        CompletableFuture<Context> seen = new CompletableFuture<>();
        duplicated.runOnContext(v -> Infrastructure.getDefaultWorkerPool()
                .execute(() -> seen.complete(Vertx.currentContext())));
        // Identity, not equality: the worker must see the exact context it was submitted from.
        assertSame(duplicated, seen.get(10, TimeUnit.SECONDS));
    }

    @Test
    void blockingIsForbiddenOnlyOnTheEventLoop() throws Exception {
        CompletableFuture<Boolean> onEventLoop = new CompletableFuture<>();
        vertx.runOnContext(v -> onEventLoop.complete(BlockingOperationControl.isBlockingAllowed()));
        assertFalse(onEventLoop.get(10, TimeUnit.SECONDS));
        // The JUnit thread is not an event loop, so blocking is allowed there.
        assertTrue(BlockingOperationControl.isBlockingAllowed());
    }
}
