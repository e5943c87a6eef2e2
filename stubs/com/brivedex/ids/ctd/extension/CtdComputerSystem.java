/* Stand-in for the SDK class com.brivedex.ids.ctd.extension.CtdComputerSystem, written from this project's calls. */
package com.brivedex.ids.ctd.extension;

public class CtdComputerSystem extends CtdIPDevice {
    public CtdComputerSystem(String id, String label) {
        super(id, label);
    }

    public void setComputerName(String v) {
        setProperty("ComputerName", v);
    }

    public void setPrimaryOSType(String v) {
        setProperty("PrimaryOSType", v);
    }

    public static CtdComputerSystemBuilder builder() {
        return new CtdComputerSystemBuilder();
    }

    public static class CtdComputerSystemBuilder {
        private String id;
        private String label;
        private String domain;
        private String operationalState;
        private String origin;
        private String typeName;
        private String probeId;

        public static CtdComputerSystemBuilder builder() {
            return new CtdComputerSystemBuilder();
        }

        public CtdComputerSystemBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public CtdComputerSystemBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public CtdComputerSystemBuilder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public CtdComputerSystemBuilder setOperationalState(String operationalState) {
            this.operationalState = operationalState;
            return this;
        }

        public CtdComputerSystemBuilder setOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        public CtdComputerSystemBuilder setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public CtdComputerSystemBuilder setProbeId(String probeId) {
            this.probeId = probeId;
            return this;
        }

        public CtdComputerSystem build() {
            CtdComputerSystem cs = new CtdComputerSystem(id, label);
            cs.setTypeName(typeName);
            cs.setOrigin(origin);
            cs.setProperty("Domain", domain);
            cs.setProperty("OperationalState", operationalState);
            cs.setProperty("ProbeId", probeId);
            return cs;
        }
    }
}
