/*
 * End-to-end check that each of the three example books compiles with pdflatex. Each body is
 * written as a .tex file into a temporary folder beside a copy of background.pdf. pdflatex is then
 * run there, and the test checks that it finishes within the time limit, exits with 0 and produces
 * a non-empty PDF. The test is skipped rather than failed when pdflatex is not on the PATH.
 */
package document.txt

import com.innovenso.townplan.io.context.OutputContext
import com.innovenso.townplanner.model.concepts.views._
import example.Example.townPlan
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

import java.io.File
import java.lang.ProcessBuilder.Redirect
import java.nio.file.{Files, Path, Paths}
import java.util.concurrent.TimeUnit

class ExampleBooksPdfLatexTest {
  @Test def exampleBooksCompileWithPdflatex(@TempDir dir: Path): Unit = {
    // assumeTrue aborts the test as skipped when no PATH directory holds an executable file named
    // pdflatex.
    assumeTrue(sys.env.getOrElse("PATH", "").split(File.pathSeparator).exists(d => Files.isExecutable(Paths.get(d, "pdflatex"))))
    // An empty output context means the books embed no diagram files, so only background.pdf needs
    // to be present.
    val none = OutputContext(Nil)
    val books = Map(
      "adr" -> ArchitectureDecisionRecordDocument(townPlan, none,
        CompiledArchitectureDecisionRecord(ArchitectureDecisionRecord("Payment Decisions", List("messaging", "language")), townPlan)),
      "pmo" -> ProjectMilestoneOverviewDocument(townPlan, none,
        CompiledProjectMilestoneOverview(ProjectMilestoneOverview("Go Live", "go-live"), townPlan)),
      "radar" -> TechnologyRadarDocument(townPlan, CompiledTechnologyRadar(TechnologyRadar("Technology Radar"), townPlan)))
    val background = getClass.getResourceAsStream("/background.pdf")
    // Copies background.pdf into the folder pdflatex runs in; the resource stream is closed even
    // when the copy throws.
    try Files.copy(background, dir.resolve("background.pdf")) finally background.close()
    books.foreach { case (name, book) =>
      Files.writeString(dir.resolve(s"$name.tex"), book.body)
      // nonstopmode with halt-on-error makes a LaTeX error end the run with a nonzero exit instead
      // of waiting for input. Console output is discarded, because the .log file is read instead.
      val process = new ProcessBuilder("pdflatex", "-interaction=nonstopmode", "-halt-on-error", s"$name.tex")
        .directory(dir.toFile).redirectErrorStream(true).redirectOutput(Redirect.DISCARD).start()
      val done = process.waitFor(2, TimeUnit.MINUTES)
      // The hung process is killed before the assertion throws, so it is not left running after
      // the test.
      if (!done) process.destroyForcibly()
      assertTrue(done, s"$name: pdflatex timed out")
      // The failure message ends with the last 2000 characters of the book's .log, where pdflatex
      // reports the error.
      assertEquals(0, process.exitValue(), s"$name: pdflatex failed, see its log:\n" + Files.readString(dir.resolve(s"$name.log")).takeRight(2000))
      assertTrue(Files.size(dir.resolve(s"$name.pdf")) > 0, name)
    }
  }
}
