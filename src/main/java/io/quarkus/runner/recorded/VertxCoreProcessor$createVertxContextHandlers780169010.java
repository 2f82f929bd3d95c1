/*
 * Creates the execution context handler through VertxCoreRecorder, passing true, and stores it in
 * the StartupContext under "proxykey32". Both the ThreadPoolSetup createExecutor task and the
 * MutinyProcessor runtimeInit task read that key, so this task has to run before either of them.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$createVertxContextHandlers780169010 implements io.quarkus.runtime.StartupTask {


    public VertxCoreProcessor$createVertxContextHandlers780169010() {
        
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] arr) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder;
        vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        startupContext.putValue("proxykey32", 
vertxCoreRecorder.executionContextHandler(
true)
);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
