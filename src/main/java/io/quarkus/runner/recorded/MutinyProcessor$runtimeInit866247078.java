/*
 * Builds a MutinyInfrastructure and configures it from three values in the shared StartupContext:
 * the executor stored under "proxykey37", the ShutdownContext, and the context handler stored
 * under "proxykey32". The ThreadPoolSetup createExecutor task and the VertxCoreProcessor
 * createVertxContextHandlers task put those two keyed values there, so both must deploy before
 * this one.
 */
package io.quarkus.runner.recorded;

public class MutinyProcessor$runtimeInit866247078 implements io.quarkus.runtime.StartupTask {


    public MutinyProcessor$runtimeInit866247078() {
        
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] arr) {
        io.quarkus.mutiny.runtime.MutinyInfrastructure mutinyInfrastructure;
        mutinyInfrastructure = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        mutinyInfrastructure.configureMutinyInfrastructure(
        (java.util.concurrent.ScheduledExecutorService)startupContext.getValue("proxykey37"),
        (io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
        (org.jboss.threads.ContextHandler)startupContext.getValue("proxykey32")
        );
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
