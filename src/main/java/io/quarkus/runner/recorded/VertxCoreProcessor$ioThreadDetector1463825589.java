/*
 * Asks a new VertxCoreRecorder for its detector and stores the result in the shared StartupContext
 * under "proxykey19", where any later startup task can fetch it by that key. It reads nothing from
 * the context, so it has no ordering need on the other tasks here.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements io.quarkus.runtime.StartupTask {


    public VertxCoreProcessor$ioThreadDetector1463825589() {
        
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] arr) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder vertxCoreRecorder;
        vertxCoreRecorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        startupContext.putValue("proxykey19", 
vertxCoreRecorder.detector(


)
);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
