package com.brivedex.probe.framework.genprobe;

import com.brivedex.nimbus.NimSession;
import com.brivedex.probe.common.ctd.AbstractCtdProbeCallbackHandler;
import com.brivedex.probe.common.ctd.GetCtdArgs;
import com.brivedex.probe.common.service.ServiceManager;
import com.brivedex.vm.ICallbackHandler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Does the hub's part for the tests: starts the probe class args[0] in this process and folder,
 * then runs the steps: "sleep:MS", "get", "set:FILE" (a partial graph in JSON; "${probe}" stands
 * for the probe's vertex id), "cb:NAME:JSON" and "stop". Replies are printed by NimSession.
 */
public class HubCaller {
    public static void main(String[] args) throws Exception {
        GenProbeBase probe = (GenProbeBase) Class.forName(args[0]).getConstructor(String[].class).newInstance((Object) new String[0]);
        Thread run = new Thread(() -> {
            try {
                probe.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        run.setDaemon(true);
        run.start();
        while (ServiceManager.getService(ICallbackHandler.class) == null || probe.getGraph() == null) {
            Thread.sleep(50);
        }
        NimSession session = new NimSession();
        for (int i = 1; i < args.length; i++) {
            String step = args[i];
            AbstractCtdProbeCallbackHandler<?> handler = (AbstractCtdProbeCallbackHandler<?>) ServiceManager.getService(ICallbackHandler.class);
            if (step.startsWith("sleep:")) {
                Thread.sleep(Long.parseLong(step.substring(6)));
            } else if (step.equals("get")) {
                handler.handleGetCtdConfiguration(session, new GetCtdArgs());
            } else if (step.startsWith("set:")) {
                String json = new String(Files.readAllBytes(Path.of(step.substring(4))), StandardCharsets.UTF_8)
                        .replace("${probe}", probe.getGraph().getIDSProbe().getId());
                handler.handleSetCtdConfiguration(session, json, null);
            } else if (step.startsWith("cb:")) {
                String[] parts = step.split(":", 3);
                handler.handleCtdCallback(session, "/hub/robot/probe", parts[1], parts[2], null);
            } else if (step.equals("stop")) {
                probe.terminate();
            }
        }
        run.join();
    }
}
