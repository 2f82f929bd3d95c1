/*
 * Boots the application in two phases. The static initializer runs once, when the class loads: it
 * installs static-init configuration, starts the CDI container and hands an I/O-thread detector to
 * blocking-operation control. doStart then installs runtime configuration, sets up logging,
 * deploys Vert.x context handlers, a thread factory, the executor and Mutiny wiring, and prints
 * the startup time. All phases share STARTUP_CONTEXT, which passes values between steps under
 * string keys, so any step that reads a key must run after the step that stores it. doStop closes
 * that context.
 */
package io.quarkus.runner;

public class ApplicationImpl extends io.quarkus.runtime.Application {

    /**
     * Written only in the static initializer; doStart and doStop use the same instance afterwards.
     */
    static io.quarkus.runtime.StartupContext STARTUP_CONTEXT;

    static {
        io.quarkus.runtime.LaunchMode.set(io.quarkus.runtime.LaunchMode.NORMAL);
        io.quarkus.bootstrap.runner.Timing.staticInitStarted(false);
        installConfig(new io.quarkus.runtime.generated.StaticInitConfigCustomizer(),
                new io.quarkus.runtime.configuration.StaticInitConfigBuilder());
        STARTUP_CONTEXT = new io.quarkus.runtime.StartupContext();
        try {
            // The shutdown context comes from the startup context under its class-name key and is
            // handed to the container together with the Vert.x current-context factory.
            new io.quarkus.arc.runtime.ArcRecorder().initContainer(
                    (io.quarkus.runtime.ShutdownContext) STARTUP_CONTEXT.getValue("io.quarkus.runtime.ShutdownContext"),
                    new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder().currentContextFactory(), false);
        } catch (Exception e) {
            // Any failure becomes an ExceptionInInitializerError, so loading the class fails and
            // later uses of it throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
        new io.quarkus.runner.recorded.VertxCoreProcessor$ioThreadDetector1463825589().deploy(STARTUP_CONTEXT);
        // The value under proxykey19 is read only after the deploy call above has run, and it is
        // cast to IOThreadDetector.
        new io.quarkus.runtime.BlockingOperationRecorder().control(java.util.List.of(
                (io.quarkus.runtime.IOThreadDetector) STARTUP_CONTEXT.getValue("proxykey19")));
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Layers the given customizers onto the fixed build-time config sources and publishes the
     * result through QuarkusConfigFactory. It is called twice, first with the static-init
     * customizers and then in doStart with the runtime ones.
     */
    static io.smallrye.config.SmallRyeConfig installConfig(io.smallrye.config.SmallRyeConfigBuilderCustomizer... customizers) {
        io.smallrye.config.SmallRyeConfig config = new io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSourceBuilder()
                .configBuilder(new io.smallrye.config.SmallRyeConfigBuilder().withCustomizers(customizers)).build();
        io.quarkus.runtime.configuration.QuarkusConfigFactory.setConfig(config);
        return config;
    }

    protected void doStart(String[] args) {
        // Arguments are stored first, so every later step can read them from the context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Runtime config must be installed before logging, because logging reads its console and
        // log mappings from this config.
        io.smallrye.config.SmallRyeConfig config = installConfig(new io.quarkus.runtime.generated.RunTimeConfigCustomizer(),
                new io.quarkus.runtime.configuration.RuntimeConfigBuilder());
        new io.quarkus.runtime.logging.LoggingSetupRecorder(new io.quarkus.runtime.RuntimeValue<>(
                config.getConfigMapping(io.quarkus.runtime.console.ConsoleRuntimeConfig.class))).initializeLogging(
                config.getConfigMapping(io.quarkus.runtime.logging.LogRuntimeConfig.class),
                config.getConfigMapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class),
                io.quarkus.runtime.logging.DiscoveredLogComponents.ofEmpty(), java.util.Map.of(), false, null,
                java.util.List.of(), java.util.List.of(), java.util.List.of(), java.util.List.of(), java.util.List.of(),
                java.util.List.of(), new io.quarkus.runtime.RuntimeValue<>(java.util.Optional.empty()),
                io.quarkus.runtime.LaunchMode.NORMAL, false);
        new io.quarkus.runner.recorded.VertxCoreProcessor$createVertxContextHandlers780169010().deploy(STARTUP_CONTEXT);
        // The thread factory is stored under proxykey28 before the executor deploy below runs.
        STARTUP_CONTEXT.putValue("proxykey28", new io.quarkus.vertx.core.runtime.VertxCoreRecorder()
                .createThreadFactory(io.quarkus.runtime.LaunchMode.NORMAL));
        new io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448().deploy(STARTUP_CONTEXT);
        new io.quarkus.runner.recorded.MutinyProcessor$runtimeInit866247078().deploy(STARTUP_CONTEXT);
        // The Quarkus version comes from the package manifest and is null when the manifest
        // carries none.
        io.quarkus.bootstrap.runner.Timing.printStartupTime(getName(),
                config.getValue("quarkus.application.version", String.class),
                io.quarkus.runtime.Quarkus.class.getPackage().getImplementationVersion(), "cdi, vertx",
                io.quarkus.runtime.configuration.ConfigUtils.getProfiles(), false, false);
    }

    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    public String getName() {
        // Reads the globally installed config, so the result follows whichever installConfig call
        // ran last; MicroProfile getValue throws when the property is absent.
        return org.eclipse.microprofile.config.ConfigProvider.getConfig().getValue("quarkus.application.name", String.class);
    }
}
