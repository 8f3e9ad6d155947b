package com.mirirex.module.adapter.datamodel;

import java.util.ArrayList;

/** An artifact, a stage date or a stage day, as Gson fills it from the artifact calls. */
public class Artifact {
    String artifact_name, Stage_Date, Stage_Day;
    ArrayList<ArtifactImages> artifactImages;

    public String getArtifact_name() {
        return artifact_name;
    }

    public ArrayList<ArtifactImages> getArtifactImages() {
        return artifactImages;
    }

    public String getStage_Date() {
        return Stage_Date;
    }

    public String getStage_Day() {
        return Stage_Day;
    }
}
