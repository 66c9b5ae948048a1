// Stand-in for Eppo's assignment log record (cloud.eppo.logging.Assignment, not served by any
// registry): which experiment, flag and variation a subject was given.
package cloud.eppo.logging;

public class Assignment {
    private final String experiment;
    private final String featureFlag;
    private final String variation;

    public Assignment(String experiment, String featureFlag, String variation) {
        this.experiment = experiment;
        this.featureFlag = featureFlag;
        this.variation = variation;
    }

    public String getExperiment() {
        return experiment;
    }

    public String getFeatureFlag() {
        return featureFlag;
    }

    public String getVariation() {
        return variation;
    }
}
