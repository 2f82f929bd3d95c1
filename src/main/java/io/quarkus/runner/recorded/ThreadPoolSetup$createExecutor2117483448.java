/*
 * Builds the runtime executor by reading the thread-pool config mapping and handing it to an
 * ExecutorRecorder. It stores the result under "proxykey37", which the MutinyProcessor runtimeInit
 * task reads back as a ScheduledExecutorService. The ShutdownContext and the values under
 * "proxykey28" and "proxykey32" must already be in the context when this runs. The
 * createVertxContextHandlers task stores "proxykey32".
 */
package io.quarkus.runner.recorded;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {


    public ThreadPoolSetup$createExecutor2117483448() {
        
    }

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] arr) {
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig;
        // RunTimeConfigCustomizer registers ThreadPoolConfig under this same prefix.
        // StaticInitConfigCustomizer does not.
        threadPoolConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool");
        io.quarkus.runtime.ExecutorRecorder executorRecorder;
        executorRecorder = new io.quarkus.runtime.ExecutorRecorder(threadPoolConfig);
        startupContext.putValue("proxykey37",
executorRecorder.setupRunTime(
(io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
io.quarkus.runtime.LaunchMode.NORMAL,
(java.util.concurrent.ThreadFactory)startupContext.getValue("proxykey28"),
(org.jboss.threads.ContextHandler)startupContext.getValue("proxykey32")
));
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
